/*
 * Fills one bill-line row from a Movement and switches its count between a read-only label and an
 * editor. bindRow sets name, unit and prices, then bindCoefficients and bindDiscount show or hide
 * their extras; hideAllFields and bindSimpleRow serve rows without a full Movement. The
 * adapter-facing methods at the end only delegate to these, so both sets of names give the same
 * behaviour.
 */
package app.ui.account;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.expandable.ExpandableViewHolder;
import app.model.Movement;

import sk.belvifen.casnik.R;

public class DetailChildViewHolder extends ExpandableViewHolder {

    /**
     * Inner row layout; it carries the selected state and is what getItemView returns instead of
     * the whole item view.
     */
    private View rowView;

    private TextView nameView;
    private TextView countView;
    private EditText countEdit;
    private TextView unitView;
    private TextView maxCountView;
    private TextView sumView;
    private TextView unitPriceView;
    private TextView coefPriceView;
    private TextView coefQuantityView;
    private TextView discountView;
    private ImageView stateIcon;

    public DetailChildViewHolder(View itemView) {
        super(itemView);
        rowView = itemView.findViewById(R.id.rl_ucet_detail_row);
        nameView = (TextView) itemView.findViewById(R.id.tv_ucet_detail_row_name);
        countView = (TextView) itemView.findViewById(R.id.tv_ucet_detail_row_count);
        countEdit = (EditText) itemView.findViewById(R.id.et_ucet_detail_row_count);
        unitView = (TextView) itemView.findViewById(R.id.tv_ucet_detail_row_mj);
        maxCountView = (TextView) itemView.findViewById(R.id.tv_ucet_detail_row_max_count);
        sumView = (TextView) itemView.findViewById(R.id.tv_ucet_detail_row_cena_sum);
        unitPriceView = (TextView) itemView.findViewById(R.id.tv_ucet_detail_row_cena_mj);
        coefPriceView = (TextView) itemView.findViewById(R.id.tv_ucet_detail_row_koef_cena);
        coefQuantityView = (TextView) itemView.findViewById(R.id.tv_ucet_detail_row_koef_mnozstvo);
        discountView = (TextView) itemView.findViewById(R.id.tv_ucet_detail_row_zlava);
        stateIcon = (ImageView) itemView.findViewById(R.id.iv_ucet_detail_row_state);
    }

    private void showBoundaryWarning(Context context, Movement item) {
        // A negative quantity picks the lower-bound message, anything else (zero included) the
        // upper one; the unit fills the template, and the result replaces the sum text.
        int template = item.getQuantity() < 0 ? R.string.ucet_detail_row_boundary_min : R.string.ucet_detail_row_boundary_max;
        sumView.setText(context.getResources().getString(template, item.getUnit()));
    }

    private void setStateIcon(int state) {
        // Only kind 1 shows the icon; INVISIBLE keeps its space so the row layout does not shift.
        stateIcon.setVisibility(state == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    private void bindCoefficients(Context ctx, String code, String name, double valH, double valW) {
        if (code == null || code.isEmpty()) {
            coefPriceView.setVisibility(View.INVISIBLE);
            coefQuantityView.setVisibility(View.INVISIBLE);
        } else {
            coefQuantityView.setVisibility(View.VISIBLE);
            coefPriceView.setVisibility(View.VISIBLE);
            // Wraps the name already in the view with the coefficient name, so it must run after
            // the plain name has been set.
            nameView.setText(ctx.getString(R.string.ucet_detail_row_koef_nazov, name, nameView.getText()));
            // For code R the value is a fraction shown as a percent: 0.15 becomes 15.0 with '%';
            // any other code shows it unchanged with '€'.
            double price = "R".equals(code) ? valW * 100 : valW;
            int c = "R".equals(code) ? '%' : '€';
            coefPriceView.setText(ctx.getString(R.string.ucet_detail_row_koef_cena, price, (char) c));
            // valH is scaled the same way, so 1.2 shows as 120.0.
            coefQuantityView.setText(ctx.getString(R.string.ucet_detail_row_koef_mnozstvo, valH * 100));
        }
    }

    private void bindDiscount(Context ctx, String code, float value) {
        // The discount is shown only for status R; null, empty or any other status hides it.
        if (code == null || code.isEmpty() || !"R".equals(code)) {
            discountView.setVisibility(View.INVISIBLE);
        } else {
            discountView.setVisibility(View.VISIBLE);
            discountView.setText(ctx.getString(R.string.ucet_detail_row_zlava, value));
        }
    }

    public void setSelectedState(boolean selected) {
        rowView.setSelected(selected);
    }

    @Override
    public View getItemView() {
        return rowView;
    }

    /**
     * GONE removes these fields from layout; name, max count and state icon keep their current
     * visibility.
     */
    public void hideAllFields() {
        countView.setVisibility(View.GONE);
        unitView.setVisibility(View.GONE);
        countEdit.setVisibility(View.GONE);
        sumView.setVisibility(View.GONE);
        unitPriceView.setVisibility(View.GONE);
        coefQuantityView.setVisibility(View.GONE);
        coefPriceView.setVisibility(View.GONE);
        discountView.setVisibility(View.GONE);
    }

    /**
     * Count visibility is not touched here; only its text is set.
     */
    public void bindSimpleRow(Context ctx, double sum, double quantity, String unit) {
        sumView.setVisibility(View.VISIBLE);
        unitPriceView.setVisibility(View.GONE);
        coefQuantityView.setVisibility(View.GONE);
        coefPriceView.setVisibility(View.GONE);
        discountView.setVisibility(View.GONE);

        countView.setText(ctx.getString(R.string.ucet_detail_row_double_string, quantity));
        unitView.setText(unit);
        sumView.setText(ctx.getResources().getString(R.string.ucet_detail_row_sum, sum));
    }

    public void bindRow(Context ctx, Movement item) {
        nameView.setVisibility(View.VISIBLE);
        unitPriceView.setVisibility(View.VISIBLE);
        sumView.setVisibility(View.VISIBLE);

        nameView.setText(item.getName());
        unitView.setText(item.getUnit());

        unitPriceView.setText(ctx.getResources().getString(R.string.ucet_detail_row_cenamj, item.getPriceWithVat(), item.getUnit()));
        // Without a sum price the row shows its quantity and VAT total; with one, the count label
        // shows the sum price, the max label the quantity, and the sum slot a bound warning
        // instead of a price.
        if (item.getSumPrice() == null) {
            maxCountView.setVisibility(View.GONE);
            countView.setText(ctx.getString(R.string.ucet_detail_row_double_string, item.getQuantity()));
            setStateIcon(item.getKind());
            sumView.setText(ctx.getResources().getString(R.string.ucet_detail_row_sum, item.getTotalWithVat()));
        } else {
            countView.setText(ctx.getString(R.string.ucet_detail_row_double_string, item.getSumPrice()));
            maxCountView.setText(ctx.getString(R.string.ucet_detail_row_double_string, item.getQuantity()));
            maxCountView.setVisibility(View.VISIBLE);
            stateIcon.setVisibility(View.INVISIBLE);
            showBoundaryWarning(ctx, item);
        }

        // Runs after the name is set because bindCoefficients prefixes it; the width value becomes
        // valH and the height value valW, each narrowed to float first.
        bindCoefficients(ctx, item.getCategoryCode(), item.getGroupCode(), item.getWidthValue().floatValue(), item.getHeightValue().floatValue());
        bindDiscount(ctx, item.getStatus(), item.getRatio());
    }

    public void showReadonlyCount() {
        countView.setVisibility(View.VISIBLE);
        countEdit.setVisibility(View.INVISIBLE);
        // Clears the editor; showCountEditor refills it from the label.
        countEdit.setText("");
    }

    public void showCountEditor() {
        countEdit.setVisibility(View.VISIBLE);
        countView.setVisibility(View.INVISIBLE);
        // Starts from the label's formatted text; selectAll makes the first keystroke replace it.
        countEdit.setText(countView.getText().toString());
        countEdit.requestFocus();
        countEdit.selectAll();
    }

    // The names the bill's adapter uses.

    public void bind(Context ctx, Movement item) {
        bindRow(ctx, item);
    }

    public void bindMovement(Context ctx, Movement item) {
        bindRow(ctx, item);
    }

    public void setSelected(boolean selected) {
        setSelectedState(selected);
    }

    public void showSummary(Context ctx, double sum, double quantity, String unit) {
        bindSimpleRow(ctx, sum, quantity, unit);
    }

    public void showAvailable() {
        hideAllFields();
    }

    public void showExpanded() {
        showCountEditor();
    }

    public void showCollapsed() {
        showReadonlyCount();
    }

    public void clearEditing() {
        showReadonlyCount();
    }
}
