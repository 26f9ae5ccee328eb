package flc.ast.activity;

import java.io.File;

/**
 * Reports VideoStickerActivity's export like the text export does, then deletes the sticker's
 * temporary PNG.
 */
public class StickerExportListener extends ExportEditorListener {
    private final String stickerPath;

    public StickerExportListener(StickerExport export, String stickerPath) {
        super(export.activity, "添加贴纸");
        this.stickerPath = stickerPath;
    }

    @Override
    public void onSuccess() {
        new File(stickerPath).delete();
        super.onSuccess();
    }

    @Override
    public void onFailure() {
        new File(stickerPath).delete();
        super.onFailure();
    }
}
