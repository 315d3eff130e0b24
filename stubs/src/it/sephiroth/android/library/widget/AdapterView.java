// Stand-in for the unavailable horizontal list view library: the type its item-click listener
// reports as the parent (HListView implements it).
package it.sephiroth.android.library.widget;

import android.view.View;
import android.widget.Adapter;

/**
 * An interface here; in the library it is an abstract ViewGroup class.
 */
public interface AdapterView<T extends Adapter> {

    interface OnItemClickListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }
}
