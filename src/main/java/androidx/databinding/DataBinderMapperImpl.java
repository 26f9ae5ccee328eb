/*
 * Finds a layout's binding class by reflection. The layout's resource entry name is turned into a
 * class name in flc.ast.databinding, and that class is built through its (DataBindingComponent,
 * View) constructor.
 */
package androidx.databinding;

import android.view.View;

import java.lang.reflect.Constructor;

/**
 * The app's layout-to-binding map, in place of the one the data-binding compiler generates: the
 * layout "activity_pic_filter" is bound by flc.ast.databinding.ActivityPicFilterBindingImpl.
 */
public class DataBinderMapperImpl {
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        StringBuilder name = new StringBuilder("flc.ast.databinding.");
        // Upper-casing the first letter of each underscore-separated part maps activity_home to
        // ActivityHome.
        for (String part : view.getResources().getResourceEntryName(layoutId).split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        try {
            Constructor<?> constructor = Class.forName(name.append("BindingImpl").toString())
                    .getConstructor(DataBindingComponent.class, View.class);
            return (ViewDataBinding) constructor.newInstance(component, view);
        } catch (ReflectiveOperationException e) {
            // A missing class or constructor, or a constructor that throws, is reported here.
            throw new IllegalArgumentException("No binding for layout " + name, e);
        }
    }
}
