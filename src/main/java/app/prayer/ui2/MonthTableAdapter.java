/*
 * Renders a month of prayer times as a table: one header row, one row per MonthTableTime, and one
 * footer row. getItemViewType picks 0 for the header, 2 for the last position and 1 otherwise;
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder pads header and item rows
 * and fills each item's seven cells. Callers replace the data through setTimes, which copies the
 * list and rebinds every row.
 */
package app.prayer.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ids.ViewIds;
import kz.draleren.R;

public final class MonthTableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Holds only the data rows; getItemCount adds the header and footer positions around it.
   */
  public List<MonthTableTime> times = new ArrayList();

  public static final class FooterViewHolder extends RecyclerView.ViewHolder {
    public FooterViewHolder(View view) {
      super(view);
    }
  }

  public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public HeaderViewHolder(View view) {
      super(view);
    }
  }

  public static final class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View view) {
      super(view);
    }
  }

  public final void setTimes(List<MonthTableTime> cityList) {
    // Copying means later changes to the caller's list do not reach the table unless setTimes is
    // called again.
    this.times = new ArrayList(cityList);
    notifyDataSetChanged();
  }

  @Override // androidx.recyclerview.widget.RecyclerView.g
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Footer holders match neither branch, so they keep their inflated layout unchanged.
    if (holder instanceof HeaderViewHolder) {
      View view = ((HeaderViewHolder) holder).itemView;
      Context context = view.getContext();
      // Header and item rows get the same left and right padding from the dimension resource and
      // no top or bottom padding, so their columns line up.
      int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.month_table_horizontal_padding);
      Context context2 = view.getContext();
      view.setPadding(dimensionPixelSize, 0, context2.getResources().getDimensionPixelSize(R.dimen.month_table_horizontal_padding), 0);
    } else if (holder instanceof ItemViewHolder) {
      ItemViewHolder itemHolder = (ItemViewHolder) holder;
      // position 0 is the header row
      MonthTableTime monthTableTime = this.times.get(position - 1);
      View view2 = itemHolder.itemView;
      Context context3 = view2.getContext();
      int dimensionPixelSize2 = context3.getResources().getDimensionPixelSize(R.dimen.month_table_horizontal_padding);
      Context context4 = view2.getContext();
      view2.setPadding(dimensionPixelSize2, 0, context4.getResources().getDimensionPixelSize(R.dimen.month_table_horizontal_padding), 0);
      // Each cell is looked up by its ViewIds id on every bind; the first shows the day number and
      // the other six show the strings MonthTableTime returns.
      TextView textView = (TextView) view2.findViewById(ViewIds.day_of_day);
      textView.setText(String.valueOf(monthTableTime.day));
      TextView textView2 = (TextView) view2.findViewById(ViewIds.day_fadjr);
      textView2.setText(monthTableTime.getFadjrTime());
      TextView textView3 = (TextView) view2.findViewById(ViewIds.day_voshod);
      textView3.setText(monthTableTime.getVoshodTime());
      TextView textView4 = (TextView) view2.findViewById(ViewIds.day_zuhr);
      textView4.setText(monthTableTime.getZuhrTime());
      TextView textView5 = (TextView) view2.findViewById(ViewIds.day_asr);
      textView5.setText(monthTableTime.getAsrTime());
      TextView textView6 = (TextView) view2.findViewById(ViewIds.day_magrib);
      textView6.setText(monthTableTime.getMagribTime());
      TextView textView7 = (TextView) view2.findViewById(ViewIds.day_isha);
      textView7.setText(monthTableTime.getIshaTime());
    }
  }

  @Override // androidx.recyclerview.widget.RecyclerView.g
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view;
    RecyclerView.ViewHolder holder = null;
    if (viewType == 0) {
      View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.time_view_recycler_view_header, parent, false);
      holder = new HeaderViewHolder(itemView);
    } else if (viewType != 2) {
      view = LayoutInflater.from(parent.getContext()).inflate(R.layout.time_view_recycler_view_item, parent, false);
      holder = new ItemViewHolder(view);
    } else {
      View itemView2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.time_view_recycler_view_footer, parent, false);
      holder = new FooterViewHolder(itemView2);
    }
    return holder;
  }

  @Override // androidx.recyclerview.widget.RecyclerView.g
  public int getItemCount() {
    // one header row and one footer row around the times
    return this.times.size() + 2;
  }

  @Override // androidx.recyclerview.widget.RecyclerView.g
  public int getItemViewType(int position) {
    // Example: with 30 times the count is 32, so position 0 is the header, 31 is the footer and
    // positions 1 to 30 map to times[0] to times[29]. With an empty list, positions 0 and 1 are
    // header and footer and no item is bound.
    return position == 0 ? 0 : position == getItemCount() - 1 ? 2 : 1;
  }
}
