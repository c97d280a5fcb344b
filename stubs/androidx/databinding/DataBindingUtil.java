package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;

/** Stand-in: finds bindings through androidx.databinding.DataBinderMapperImpl (generated) and the mappers it depends on. */
public class DataBindingUtil {
    private static final List<DataBinderMapper> MAPPERS = new ArrayList<>();

    static {
        add(new DataBinderMapperImpl());
    }

    private static void add(DataBinderMapper mapper) {
        for (DataBinderMapper m : MAPPERS) if (m.getClass() == mapper.getClass()) return;
        MAPPERS.add(mapper);
        for (DataBinderMapper d : mapper.collectDependencies()) add(d);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The library binds every child the layout added; this stub binds only the last one.
        return bind(content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        return bind(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : view, layoutId);
    }

    /** The binding of a root view inflated from a data-binding layout (found by its tag). */
    public static <T extends ViewDataBinding> T bind(View root) {
        // The library first returns a binding already attached to root; this stub builds a new one
        // on every call.
        Object tag = root.getTag();
        for (DataBinderMapper m : MAPPERS) {
            int layoutId = tag instanceof String ? m.getLayoutId((String) tag) : 0;
            if (layoutId != 0) return bind(root, layoutId);
        }
        throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(View root, int layoutId) {
        for (DataBinderMapper m : MAPPERS) {
            ViewDataBinding b = m.getDataBinder(null, root, layoutId);
            if (b != null) return (T) b;
        }
        throw new IllegalArgumentException("no DataBinderMapper knows layout 0x" + Integer.toHexString(layoutId));
    }
}
