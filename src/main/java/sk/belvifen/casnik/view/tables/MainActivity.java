package sk.belvifen.casnik.view.tables;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.account.TablesPagerAdapter;
import app.model.AccountCode;
import app.model.Area;
import sk.belvifen.casnik.R;
import sk.belvifen.casnik.view.receipts.UcetActivity;
import sk.belvifen.casnik.view.preferences.SettingsMasterActivity;

/**
 * Areas on the first page, the tables of the chosen area on the second.
 */
public class MainActivity extends AppCompatActivity
        implements LocationListFragment.OnLocationSelectedListener, TableGridFragment.OnTableSelectedListener {

    private ViewPager pager;
    private TablesPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        pager = findViewById(R.id.pager);
        adapter = new TablesPagerAdapter(getFragmentManager());
        pager.setPageTransformer(true, new TablesPagerAdapter.DepthPageTransformer());
        pager.setAdapter(adapter);
    }

    @Override
    public void onLocationSelected(Area location) {
        pager.setCurrentItem(1);
        TableGridFragment tables = adapter.getSecondFragment();
        if (tables != null) {
            tables.setLocation(location);
        }
    }

    @Override
    public void onTableSelected(AccountCode table, boolean required_confirmation) {
        startActivity(new Intent(this, UcetActivity.class)
                .putExtra("KOD_STOLA", table.getCode())
                .putExtra("LONG_CLICK", required_confirmation));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.menu_settings, Menu.NONE, R.string.label_settings);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_settings) {
            SettingsMasterActivity.start(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
