package androidx.databinding;

import android.view.View;
import java.util.Collections;
import java.util.List;

/** Stand-in: maps layout ids and root tags ("layout/NAME_0") to bindings; one per module, linked by collectDependencies. */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
