package androidx.databinding;

import android.view.View;
import androidx.lifecycle.LifecycleOwner;

/** Stand-in for the data-binding runtime's base class (the real AAR is not served). Bindings run at once, not on the next frame. */
public abstract class ViewDataBinding {
    protected final DataBindingComponent mBindingComponent;
    private final View root;
    private LifecycleOwner lifecycleOwner;

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        this.mBindingComponent = bindingComponent;
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    /** Sets the layout's {@code <variable>} with this BR id; false if the layout has none. */
    public abstract boolean setVariable(int variableId, Object value);

    protected abstract void executeBindings();

    public void executePendingBindings() {
        executeBindings();
    }

    public void invalidateAll() {
        requestRebind();
    }

    protected void requestRebind() {
        executePendingBindings();
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }
}
