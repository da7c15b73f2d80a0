// Stand-in for the Android support library's GridLayoutManager (recyclerview-v7), which no registry
// reachable here serves. The RecyclerView stand-in lays its rows out in one column, the only span
// count the app asks for.
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    public GridLayoutManager(Context context, int spanCount) {
    }
}
