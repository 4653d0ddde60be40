/*
 * Checks that the Navigator's company and product routes start the matching page activity. It also
 * checks that each page loads its name and keeps its support card hidden. A shared helper starts
 * the route from a bare activity, asserts which activity the started intent targets, and builds
 * that page from the intent. Each test then waits for the name text and inspects the support
 * views.
 */
package com.sylalix.mobile.space;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.R;
import com.sylalix.mobile.UiWait;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.space.company.activities.CompanyPageActivity;
import com.sylalix.mobile.space.product.activities.ProductPageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CompanyProductPageTest {

    /**
     * This runs before each test, so the backend and providers are up before any page is built.
     */
    @Before
    public void startProcess() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
    }

    private static Activity open(String route, String id, Class<? extends Activity> page) {
        // as the spaces' companies/products lists start a page through the Navigator
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        // The id is passed as the text id= followed by the value, for example id=1501 for the
        // company test.
        new Navigator(list, route, "id=" + id, "space_state", "card", "space_state").navigate();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(page.getName(), next.getComponent().getClassName());
        // The page is built from the captured intent, so it receives whatever the Navigator put in
        // it.
        return Robolectric.buildActivity(page, next).setup().visible().get();
    }

    @Test
    public void aCompanyOpensOnItsPageWithItsHiddenSupportCard() {
        Activity page = open("company", "1501", CompanyPageActivity.class);
        View root = page.getWindow().getDecorView();
        assertTrue(UiWait.waitUntil(() -> UiWait.texts(root).contains("Deccan Motors")));
        // GONE means the card takes no space in the layout, yet its name view still exists, as the
        // next line checks.
        assertEquals(View.GONE, page.findViewById(R.id.support_parent_act).getVisibility());
        assertTrue(page.findViewById(R.id.support_company_name) != null);
    }

    @Test
    public void aProductOpensOnItsPageWithItsHiddenSupportCard() {
        Activity page = open("product", "1601", ProductPageActivity.class);
        View root = page.getWindow().getDecorView();
        assertTrue(UiWait.waitUntil(() -> UiWait.texts(root).contains("Deccan Swift 110")));
        assertEquals(View.GONE, page.findViewById(R.id.support_parent_act).getVisibility());
        assertTrue(page.findViewById(R.id.support_product_name) != null);
    }
}
