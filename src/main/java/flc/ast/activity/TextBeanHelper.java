package flc.ast.activity;

import java.util.List;

import flc.ast.bean.TextBean;

/**
 * Fills the colour strips of the text and paint screens: one TextBean per "#RRGGBB" colour, in
 * the order added.
 */
class TextBeanHelper {
    static void addTextBean(String textColor, List<TextBean> list) {
        list.add(new TextBean(textColor));
    }
}
