/*
 * Renders a grid of keyboard keys as cards. A plain key shows its own label, while a macro key may
 * take its label from a lookup by its macro value. A card's background is the key's colour shifted
 * by a brightness percentage, and its text is white or black depending on how the adjusted colour
 * compares with a percentage threshold. Taps on non-empty keys go to the OnKeyClickListener given
 * at construction, and empty or null keys leave an invisible, unclickable cell that still takes
 * its grid slot. Title, category, cell height and the two colour settings are kept for callers and
 * read back through getters.
 */
package app.account;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import java.util.List;

import app.model.Assortment;
import app.model.MealCode;
import app.model.PriceList;
import keyboard.KeyItem;
import keyboard.KeyboardDefaults;
import repository.AreaRepository;
import repository.AssortmentRepository;
import repository.DiscountLookup;
import sk.belvifen.casnik.R;
import util.ValueParser;

public class KeyboardAdapter extends ArrayAdapter<KeyItem> {

	private final OnKeyClickListener listener;
	private final String category;
	private final String title;
	private final int brightness;
	private final int luminanceThreshold;
	private final int cellHeight;

	public interface OnKeyClickListener {
		void onKeyClick(KeyItem key);
	}

	public KeyboardAdapter(Context cntx, List<KeyItem> sortiment,
			String title, String category, int cellHeight, OnKeyClickListener inf, int brightness, int luminanceThreshold) {
		super(cntx, R.layout.grid_cell_keyboard, sortiment);

		this.title = title;
		this.listener = inf;
		this.category = category;
		this.brightness = brightness;
		this.luminanceThreshold = luminanceThreshold;
		// A cellHeight of 0 falls back to KeyboardDefaults.DEFAULT_CELL_HEIGHT; any other value,
		// negative included, is kept as given.
		if (cellHeight != 0) {
			this.cellHeight = cellHeight;
		} else {
			this.cellHeight = KeyboardDefaults.DEFAULT_CELL_HEIGHT;
		}
	}

	/**
	 * Positive percentages shift each RGB channel toward white and negative ones toward black,
	 * after clamping the percentage to [-100, 100]. A percentage of 0 returns the colour
	 * untouched, alpha included, while any other value yields an opaque colour because Color.rgb
	 * sets alpha to 255.
	 */
	private int adjustColor(int color, int correctionPercentage) {
		if (correctionPercentage == 0) {
			return color;
		}
		int r = Color.red(color);
		int g = Color.green(color);
		int b = Color.blue(color);

		correctionPercentage = (Math.min(Math.max(correctionPercentage, -100), 100));

		int resultRed = adjustChannel(r, correctionPercentage);
		int resultGreen = adjustChannel(g, correctionPercentage);
		int resultBlue = adjustChannel(b, correctionPercentage);

		return Color.rgb(resultRed, resultGreen, resultBlue);
	}

	/**
	 * Moves the channel by the given fraction of its distance to 0 when darkening or to 255
	 * otherwise. Example: channel 100 at +50 moves round(0.5 × 155) = 78 to 178, and at -50 moves
	 * -50 to 50. The final clamp keeps the result within 0..255.
	 */
	private int adjustChannel(int colorComponent, int correctionPercentage) {
		if (0 > colorComponent || colorComponent > 255) {
			throw new IllegalArgumentException("Invalid color component value: " + colorComponent);
		}
		if (-100 > correctionPercentage || correctionPercentage > 100) {
			throw new IllegalArgumentException("Invalid correction percentage value: " + colorComponent);
		}
		boolean darken = ValueParser.isNegative(correctionPercentage);
		int side = darken ? colorComponent : 255 - colorComponent;
		int correction = Math.round((darken ? -1 : 1) * (Math.abs(correctionPercentage) / (float) 100) * side);

		return Math.min(Math.max(colorComponent + correction, 0), 255);
	}

	private static class KeyHolder {
		private MaterialCardView cardView;
		private TextView labelView;

		static MaterialCardView getCardView(KeyHolder holder) {
			return holder.cardView;
		}

		static void setCardView(KeyHolder holder, MaterialCardView cardView) {
			holder.cardView = cardView;
		}

		static TextView getLabelView(KeyHolder holder) {
			return holder.labelView;
		}

		static void setLabelView(KeyHolder holder, TextView labelView) {
			holder.labelView = labelView;
		}
	}

	/**
	 * Non-macro keys, unknown macro types and lookups that find nothing keep the key's own label.
	 * The macro type is matched case-insensitively. For "plu" the value is parsed as a long and
	 * the matching price-list name is used, and a non-numeric value blanks the label. "sortiment"
	 * and "listok" look the value up as a code in the assortment and area repositories.
	 */
	private String getDisplayText(KeyItem key) {
		String keyText = key.getLabel();

		if (key.isMacro()) {
			switch (key.getMacroType().toLowerCase()) {
				case "plu": {
					try {
						long pluId = Long.parseLong(key.getMacroValue());
						PriceList discountItem = DiscountLookup.findByPlu(getContext(), pluId);
						keyText = discountItem != null ? discountItem.getName() : keyText;
					} catch (NumberFormatException ignore) {
						keyText = "";
					}
					break;
				}

				case "sortiment": {
					Assortment sortimentItem = AssortmentRepository.findByCode(getContext(), key.getMacroValue());
					keyText = sortimentItem != null ? sortimentItem.getName() : keyText;
					break;
				}

				case "listok": {
					MealCode mealCode = AreaRepository.findByCode(getContext(), key.getMacroValue());
					keyText = mealCode != null ? mealCode.getLabel() : keyText;
					break;
				}
			}
		}
		return keyText;
	}

	private void notifyClick(KeyItem keyItem, View v) {
		listener.onKeyClick(keyItem);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		// Inflating against the parent with attachToRoot false gives the cell the grid's layout
		// params while leaving it to the grid to add the view.
		if (view == null) {
			LayoutInflater inflater = LayoutInflater.from(getContext());
			view = inflater.inflate(R.layout.grid_cell_keyboard, parent, false);

			KeyHolder keyHolder = new KeyHolder();
			KeyHolder.setCardView(keyHolder, (MaterialCardView) view.findViewById(R.id.cell_container));
			KeyHolder.setLabelView(keyHolder, view.findViewById(R.id.key_label));

			view.setTag(keyHolder);
		}

		KeyItem item = getItem(position);
		KeyHolder holder = (KeyHolder) view.getTag();

		// A recycled cell may have shown a real key, so the empty branch undoes everything the
		// filled branch sets: listener, background, text and visibility.
		if (item != null && !item.isEmpty()) {
			KeyHolder.getCardView(holder).setVisibility(View.VISIBLE);

			String label = getDisplayText(item);
			KeyHolder.getLabelView(holder).setText(label);

			String backgroundUriStr;
			// With a null colour the background and text colour are not touched, so the view keeps
			// whatever values it already has.
			if (item.getColor() != null) {
				backgroundUriStr = item.getColor();
				int color = this.adjustColor(Color.parseColor(backgroundUriStr), brightness);
				KeyHolder.getCardView(holder).setCardBackgroundColor(color);

				boolean dark = isDarkColor(color, luminanceThreshold);
				KeyHolder.getLabelView(holder)
						.setTextColor(getContext().getResources().getColor(dark ? android.R.color.white : android.R.color.black));
			}

			// The lambda captures this position's item, and each rebind replaces the listener so a
			// recycled card reports its current key.
			KeyHolder.getCardView(holder).setOnClickListener(v -> notifyClick(item, v));

		} else {
			KeyHolder.getCardView(holder).setOnClickListener(null);
			KeyHolder.getCardView(holder).setCardBackgroundColor(Color.TRANSPARENT);
			KeyHolder.getCardView(holder).setVisibility(View.INVISIBLE);
			KeyHolder.getLabelView(holder).setText("");
		}

		return view;
	}

	/**
	 * Compares the integer mean of the three channels with threshold percent of 256, rounded.
	 * Example: a threshold of 50 gives 128, so a mean of 127 is dark and gets white text, while
	 * 128 gets black text.
	 */
	private boolean isDarkColor(int color, int threshold) {
		return (Color.red(color) + Color.green(color) + Color.blue(color)) / 3
				< Math.round(threshold / 100F * 256F);
	}

	public int getBrightness() {
		return brightness;
	}

	public int getLuminanceThreshold() {
		return luminanceThreshold;
	}

	public String getCategory() {
		return category;
	}

	public int getCellHeight() {
		return cellHeight;
	}

	public String getTitle() {
		return title;
	}

}
