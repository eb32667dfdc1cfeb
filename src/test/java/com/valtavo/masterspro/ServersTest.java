/*
 * Robolectric tests of ServersActivity's two pages, Free Server and Recommended. Each page is a
 * fragment with a RecyclerView whose rows are read by adapter position. The first test goes from
 * MainActivity to the list, picks a country, then restarts MainActivity with the returned intent
 * and checks that the next connect uses that country. The other two cover a server list that
 * cannot be loaded and a recommended row reused for a second country.
 */
package com.valtavo.masterspro;

import static com.valtavo.masterspro.AppHost.assertStarted;
import static com.valtavo.masterspro.AppHost.idle;
import static com.valtavo.masterspro.AppHost.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.anchorfree.partner.api.data.Country;
import com.anchorfree.sdk.UnifiedSdkProtocol;
import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.anchorfree.vpnsdk.vpnservice.VPNState;
import com.google.android.material.tabs.TabLayout;
import com.valtavo.masterspro.activities.MainActivity;
import com.valtavo.masterspro.activities.ServersActivity;
import com.valtavo.masterspro.adapterWrappers.RecommendedServerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ServersTest {

    /**
     * findViewHolderForAdapterPosition returns null for a position not laid out, so only rows on
     * screen can be read this way.
     */
    private static RecyclerView.ViewHolder row(Fragment page, int position) {
        RecyclerView list = page.requireView().findViewById(R.id.region_recycler_view);
        return list.findViewHolderForAdapterPosition(position);
    }

    /**
     * Reads the text of one view inside a laid-out row; a row off screen makes this throw.
     */
    private static String rowText(Fragment page, int position, int id) {
        return ((TextView) row(page, position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void chosenCountryReplacesTheSessionAndIsUsedByTheNextConnect() throws Exception {
        AppHost.setUp();
        MainActivity main = AppHost.start(MainActivity.class, null);
        // Tapping the location view must ask for ServersActivity; the test checks that request and
        // starts nothing.
        main.findViewById(R.id.vpn_location).performClick();
        assertStarted(ServersActivity.class);
        main.findViewById(R.id.connect_btn).performClick();
        idle();
        // Before any choice, a connect uses United States.
        assertEquals("United States", AppHost.text(main, R.id.flag_name));
        main.findViewById(R.id.action_glob).performClick();
        // action_glob also asks for the list, and this time the activity is started from that
        // request.
        ServersActivity servers = (ServersActivity) AppHost.startNext();

        TabLayout tabs = servers.findViewById(R.id.tab_server);
        assertEquals("Free Server", tabs.getTabAt(0).getText().toString());
        assertEquals("Recommended", tabs.getTabAt(1).getText().toString());
        // Pages are taken by index, 0 for the free list and 1 for the recommended one, matching
        // the tab order checked above.
        Fragment free = servers.getSupportFragmentManager().getFragments().get(0);
        Fragment recommended = servers.getSupportFragmentManager().getFragments().get(1);
        // The free list begins with a Best Country row ahead of the countries.
        String[] names = {"Best Country", "United States", "Germany", "France", "Japan"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], rowText(free, i, R.id.region_title));
        }
        // The list has 13 rows in all, though only the first five are checked by text.
        assertEquals(13, ((RecyclerView) free.requireView().findViewById(R.id.region_recycler_view)).getAdapter().getItemCount());
        // Recommended rows pair a country with a streaming label; United States appears twice and
        // there is no Best Country row.
        String[][] labels = {{"United States", "For Netflix"}, {"United States", "For Netflix"}, {"Germany", "TF1"}, {"France", "BBC iPlayer"}, {"Japan", "For Netflix"}};
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i][0], rowText(recommended, i, R.id.region_title));
            assertEquals(labels[i][1], rowText(recommended, i, R.id.video_server));
        }
        // The recommended list has 10 rows in all.
        assertEquals(10, ((RecyclerView) recommended.requireView().findViewById(R.id.region_recycler_view)).getAdapter().getItemCount());

        // Row 2 of the free list is Germany; clicking it must ask for an intent that carries the
        // code "de" under extra "c".
        row(free, 2).itemView.performClick();
        Intent chosen = nextStarted();
        assertEquals("de", chosen.getStringExtra("c"));
        // Starting MainActivity with that intent stands for returning from the list with a choice.
        MainActivity reopened = AppHost.start(MainActivity.class, chosen);
        // The VPN state must be IDLE, so the connect below starts a new session; a failure
        // callback fails the test.
        UnifiedSdkProtocol.getVpnState(new Callback<VPNState>() {
            @Override
            public void success(VPNState state) {
                assertEquals(VPNState.IDLE, state);
            }

            @Override
            public void failure(VpnException e) {
                throw new AssertionError(e);
            }
        });
        reopened.findViewById(R.id.connect_btn).performClick();
        idle();
        assertEquals("Connected", AppHost.text(reopened, R.id.connection_state));
        assertEquals("Germany", AppHost.text(reopened, R.id.flag_name));
        ImageView flag = reopened.findViewById(R.id.flag_image);
        // The flag is checked by the resource that its drawable was created from, the one for de.
        assertEquals(R.drawable.deaaaa, shadowOf(flag.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aServerListThatCannotBeHadEndsTheLoading() {
        // A vpn.countries path to a file that does not exist must hide both pages' loading
        // animations and show two toasts.
        System.setProperty("vpn.countries", "no-such-file.txt");
        try {
            ServersActivity servers = AppHost.start(ServersActivity.class, null);
            for (Fragment page : servers.getSupportFragmentManager().getFragments()) {
                assertEquals(View.GONE, page.requireView().findViewById(R.id.animation_layout).getVisibility());
            }
            assertEquals(2, ShadowToast.shownToastCount());
        } finally {
            System.clearProperty("vpn.countries");
        }
    }

    @Test
    public void aRecommendedRowReusedForAnotherCountryDropsTheLastOnesLabel() {
        ServersActivity servers = AppHost.start(ServersActivity.class, null);
        // The adapter is built by hand over two countries so that the same holder can be bound to
        // each in turn.
        RecommendedServerAdapter adapter = new RecommendedServerAdapter(
                new ArrayList<>(Arrays.asList(new Country("de"), new Country("nl"))), servers, new ArrayList<>(), 0);
        // Its parent is the recommended page's real list, so the row is inflated against that
        // list.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(
                servers.getSupportFragmentManager().getFragments().get(1).requireView().findViewById(R.id.region_recycler_view), 0);
        adapter.bindViewHolder((RecommendedServerAdapter.MyViewHolder) holder, 0);
        TextView label = holder.itemView.findViewById(R.id.video_server);
        // de carries the TF1 label.
        assertEquals("TF1", label.getText().toString());
        adapter.bindViewHolder((RecommendedServerAdapter.MyViewHolder) holder, 1);
        assertEquals("Netherlands", ((TextView) holder.itemView.findViewById(R.id.region_title)).getText().toString());
        // After binding nl, the label must be empty and the flag must have no drawable.
        assertEquals("", label.getText().toString());
        assertEquals(null, ((ImageView) holder.itemView.findViewById(R.id.country_flag)).getDrawable());
    }
}
