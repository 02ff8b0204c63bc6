/*
 * Shows a list of TimeNamaz entries with a single check mark that follows the user's tap. The
 * checked row lives in selectedPosition: onBindViewHolder reads it to show or hide each mark, and
 * each holder's onClick updates it and reports the tap to the shared OnTimeSelectedListener.
 * Whoever fills items must also set selectedPosition and then notify the adapter.
 */
package app.prayer.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.city.model.TimeNamaz;
import kz.draleren.R;

public class ChooseTimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public Context context;
  public ArrayList<TimeNamaz> items = new ArrayList<>();
  public OnTimeSelectedListener listener;
  /**
   * Index of the checked row, or -1 for none; it starts at 0, so the first row shows the mark
   * until a caller sets it.
   */
  public int selectedPosition = 0;

  public ChooseTimeAdapter(Context context2, OnTimeSelectedListener listener2) {
    this.context = context2;
    this.listener = listener2;
  }

  @Override // androidx.recyclerview.widget.RecyclerView.g
  public int getItemCount() {
    return this.items.size();
  }

  @Override // androidx.recyclerview.widget.RecyclerView.g
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ChooseTimeViewHolder viewHolder = (ChooseTimeViewHolder) holder;
    TimeNamaz item = this.items.get(position);
    int i = this.selectedPosition;
    // Visibility 4 is INVISIBLE, which keeps the mark's space so the row text does not shift; 0
    // makes it visible.
    if (i == -1 || i != viewHolder.getAdapterPosition()) {
      viewHolder.checkMark.setVisibility(4);
    } else {
      viewHolder.checkMark.setVisibility(0);
    }
    viewHolder.nameView.setText(item.name);
    viewHolder.itemView.setOnClickListener(view -> viewHolder.onClick(item, view));
  }

  @Override // androidx.recyclerview.widget.RecyclerView.g
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(this.context).inflate(R.layout.item_choose_time, parent, false);
    return new ChooseTimeViewHolder(view, this.listener);
  }

  public class ChooseTimeViewHolder extends RecyclerView.ViewHolder {
    public TextView nameView;
    public ImageView checkMark;
    public OnTimeSelectedListener listener;

    public ChooseTimeViewHolder(View itemView, OnTimeSelectedListener listener2) {
      super(itemView);
      this.nameView = (TextView) itemView.findViewById(R.id.name);
      this.checkMark = (ImageView) itemView.findViewById(R.id.checkMark);
      this.listener = listener2;
    }

    /**
     * Shows this row's mark at once, then passes the listener the previously selected position,
     * not the tapped one, since selectedPosition changes only afterwards.
     */
    public void onClick(TimeNamaz timeNamaz, View view) {
      this.checkMark.setVisibility(0);
      this.listener.onTimeSelected(ChooseTimeAdapter.this.selectedPosition, timeNamaz);
      if (ChooseTimeAdapter.this.selectedPosition != getAdapterPosition()) {
        // refresh the previously checked row so its mark is hidden
        ChooseTimeAdapter chooseTimeAdapter = ChooseTimeAdapter.this;
        chooseTimeAdapter.notifyItemRangeChanged(chooseTimeAdapter.selectedPosition, 1);
        // The rebind requested above runs on a later layout pass, after this assignment, so the
        // old row compares unequal and hides its mark; tapping the already checked row skips both
        // steps.
        ChooseTimeAdapter.this.selectedPosition = getAdapterPosition();
      }
    }
  }

  public interface OnTimeSelectedListener {
    void onTimeSelected(int position, TimeNamaz timeNamaz);
  }
}
