/*
 * Wraps a single File, set by constructor or setter with no null or existence check, and inherits
 * from SelBean.
 */
package flc.ast.bean;

import java.io.File;

import stark.common.basic.bean.SelBean;

//我的编辑图片bean
public class MyEditBean extends SelBean {
    private File myEditFile;

    public MyEditBean(File myEditFile) {
        this.myEditFile = myEditFile;
    }

    public File getMyEditFile() {
        return myEditFile;
    }

    public void setMyEditFile(File myEditFile) {
        this.myEditFile = myEditFile;
    }
}
