/*
 * Binds a list of Area entries to rows of list_row_priestory, showing each area's code as the row
 * label and painting the row background with the area's colour string. getView inflates a row only
 * when no recycled view is handed in, caching the container and label in an AreaHolder stored as
 * the row tag, and every call rebinds text and colour from the item at that position.
 */
package app.account;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.model.Area;

import java.util.List;

import sk.belvifen.casnik.R;

public class AreaAdapter extends ArrayAdapter<Area> {

	public AreaAdapter(Context cntx, List<Area> priestory) {
		super(cntx, R.layout.list_row_priestory,
				priestory);
	}

	@Override
	public boolean areAllItemsEnabled() {
		return true;
	}

	@Override
	public boolean isEnabled(int index) {
		// Every index below getCount() is enabled; an index at or past it throws instead of
		// returning false.
		if (this.getCount() <= index) {
			throw new ArrayIndexOutOfBoundsException("PriestoryAdapter has only " + this.getCount() + " items.");
		}
		return true;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		View row = view;

		if (row == null) {
			LayoutInflater inflater = LayoutInflater.from(getContext());
			row = inflater.inflate(R.layout.list_row_priestory, null);

			AreaHolder holder = new AreaHolder();
			AreaHolder.setRowContainer(holder, (RelativeLayout) row.findViewById(R.id.row_container));
			AreaHolder.setLabel(holder, row.findViewById(R.id.priestor_label));
			row.setTag(holder);
		}

		Area priestor = this.getItem(position);
		AreaHolder holder = (AreaHolder) row.getTag();

		// set label and color
		AreaHolder.getLabel(holder).setText(priestor.getCode());
		// The colour string must be one Color.parseColor accepts, otherwise binding this row
		// throws.
		AreaHolder.getRowContainer(holder).setBackgroundColor(Color.parseColor(priestor.getColor()));

		return row;
	}

	static class AreaHolder {
		private RelativeLayout rowContainer;
		private TextView label;

		static RelativeLayout getRowContainer(AreaHolder holder) {
			return holder.rowContainer;
		}

		static void setRowContainer(AreaHolder holder, RelativeLayout rowContainer) {
			holder.rowContainer = rowContainer;
		}

		static TextView getLabel(AreaHolder holder) {
			return holder.label;
		}

		static void setLabel(AreaHolder holder, TextView label) {
			holder.label = label;
		}
	}
}
