// Stand-in for the maker's multi-provider adapter (stark.common.basic, not served): every data
// item is shown by the provider of view type 1.
package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {
    public StkProviderMultiAdapter() {
        this(1);
    }

    /** spanCount is the span count of the list's layout manager. */
    public StkProviderMultiAdapter(int spanCount) {
    }

    @Override
    protected int getItemType(@NonNull List<? extends T> data, int position) {
        return 1;
    }

    /** The data items, without the empty-space rows. */
    public List<T> getValidData() {
        return getData();
    }
}
