/*
 * Opens the space list and search screens straight from hand-built intents and waits for the
 * shared backend's entries to appear in their lists. The companies list gets a title, a state type
 * and a source page. The products list gets a company id instead. The autocomplete screen gets
 * typed text. Each test passes once UiWait.listShows finds the expected entry.
 */
package com.sylalix.mobile.space.industry;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.R;
import com.sylalix.mobile.UiWait;
import com.sylalix.mobile.space.industry.activities.CompaniesListActivity;
import com.sylalix.mobile.space.industry.activities.ProductsListActivity;
import com.sylalix.mobile.space.search.activities.SpaceAutoCompleteSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SpaceCompaniesAndProductsTest {

    /**
     * This runs before each test, so the backend and providers are up before any screen is built.
     */
    @Before
    public void startProcess() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
    }

    @Test
    public void companiesSeeAllListsTheStatesCompanies() {
        // as SpaceCompanyItemViewHolder's see-all starts it on a state's space page
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompaniesListActivity.class);
        intent.putExtra("key.title", "Companies");
        intent.putExtra("type", "state");
        intent.putExtra("source.page", "space_state");
        View root = Robolectric.buildActivity(CompaniesListActivity.class, intent).setup().visible().get().getWindow().getDecorView();
        assertTrue(UiWait.waitUntil(() -> UiWait.listShows(root, "Deccan Motors")));
    }

    @Test
    public void productsSeeAllListsTheCompanysProducts() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductsListActivity.class);
        intent.putExtra("key.title", "Products");
        // Company 1501 is the same company id the page tests open.
        intent.putExtra("company.id", "1501");
        intent.putExtra("source.page", "space_company");
        View root = Robolectric.buildActivity(ProductsListActivity.class, intent).setup().visible().get().getWindow().getDecorView();
        assertTrue(UiWait.waitUntil(() -> UiWait.listShows(root, "Deccan Swift 110")));
    }

    @Test
    public void typingInTheSpaceSearchSuggestsCompaniesProductsAndTopics() {
        SpaceAutoCompleteSearchActivity activity = Robolectric.buildActivity(SpaceAutoCompleteSearchActivity.class).setup().visible().get();
        View root = activity.getWindow().getDecorView();
        ((EditText) activity.findViewById(R.id.auto_complete)).setText("metro");
        // Only the first suggestion is waited for. The second is then checked without waiting, so
        // both must be present in the same update.
        AppProcess.await(() -> UiWait.listShows(root, "Metro Scooty"));
        assertTrue(UiWait.listShows(root, "Metro Rail"));
    }
}
