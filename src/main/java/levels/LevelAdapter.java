/*
 * Binds level grid cells from a list of LevelItem, and DiffUtil redraws only the cells that
 * changed when a new list is submitted. Each bound cell shows its number, has a green background
 * when selected and 40% opacity when it has no layout. Clicks go to the callback set through
 * setOnItemClick.
 */
package levels;

import com.alberen.contro.R;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Level grid cells showing the level number. The selected cell is highlighted and cells without a
 * layout are faded; a click reports the item, or null for a cell without a layout.
 */
public final class LevelAdapter extends ListAdapter<LevelItem, LevelAdapter.ViewHolder> {

	/**
	 * Cells are matched by level number, and a matched cell is redrawn only when its layout flag
	 * or selection changed. Because selected is mutable, a selection change is seen only if the
	 * new list carries new LevelItem objects; a mutated old object is compared with itself.
	 */
	private static final DiffUtil.ItemCallback<LevelItem> DIFF = new DiffUtil.ItemCallback<LevelItem>() {
		@Override
		public boolean areItemsTheSame(@NonNull LevelItem oldItem, @NonNull LevelItem newItem) {
			return oldItem.getLevel() == newItem.getLevel();
		}

		@Override
		public boolean areContentsTheSame(@NonNull LevelItem oldItem, @NonNull LevelItem newItem) {
			return oldItem.getNoLayout() == newItem.getNoLayout()
					&& oldItem.isSelected() == newItem.isSelected();
		}
	};

	/**
	 * Must be set before any cell is clicked, because the click listener calls it without a null
	 * check.
	 */
	private Function1<? super LevelItem, Unit> onItemClick;

	public LevelAdapter() {
		super(DIFF);
	}

	public void setOnItemClick(final Function1<? super LevelItem, Unit> onItemClick) {
		this.onItemClick = onItemClick;
	}

	@Override
	@NonNull
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new ViewHolder(LayoutInflater.from(parent.getContext())
				.inflate(R.layout.item_level, parent, false));
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
		final LevelItem item = getItem(position);
		holder.levelNumber.setText(String.valueOf(item.getLevel()));
		holder.itemView.setBackgroundColor(item.isSelected() ? 0xFF4CAF50 : Color.WHITE);
		holder.itemView.setAlpha(item.getNoLayout() ? 0.4f : 1f);
		// The item is captured at bind time, so a click reports the item on screen, or null for a
		// faded cell.
		holder.itemView.setOnClickListener(v -> onItemClick.invoke(item.getNoLayout() ? null : item));
	}

	public static final class ViewHolder extends RecyclerView.ViewHolder {

		public final TextView levelNumber;

		public ViewHolder(final View itemView) {
			super(itemView);
			levelNumber = itemView.findViewById(R.id.levelNumber);
		}
	}
}
