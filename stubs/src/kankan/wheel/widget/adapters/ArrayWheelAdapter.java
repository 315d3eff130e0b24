// Stand-in for the unavailable wheel widget library: the items a WheelView shows, one text each.
package kankan.wheel.widget.adapters;

import android.content.Context;

public class ArrayWheelAdapter<T> {

    private final T[] items;

    // The wheel draws the texts itself, so the context is not kept.
    public ArrayWheelAdapter(Context context, T[] items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.length;
    }

    /**
     * An out-of-range index throws here; the library returns null.
     */
    public CharSequence getItemText(int index) {
        return items[index].toString();
    }
}
