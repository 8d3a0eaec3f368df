/*
 * Gives typed access to the single RecyclerView of a layout that has no binding variables; the
 * subclass finds the view and passes it to the constructor here.
 */
package app.forms.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    protected RecyclerBinding(@Nullable Object bindingComponent, @NonNull View root
         , int localFieldCount
         , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
