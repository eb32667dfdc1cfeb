/*
 * Shows a shorter list of recommended countries from the VPN backend, using data binding for its
 * views, and passes a tapped country to the host activity. onViewCreated starts loadServers. Its
 * success callback builds the list with a repeated first entry and removes each later country
 * whose code is outside a fixed set of nine. It then draws random positions, installs a
 * RecommendedServerAdapter and hides the loading layout. Failure hides that layout and shows the
 * error as a toast. The host is held as FragmentFree.RegionChooserInterface from onAttach to
 * onDetach.
 */
package com.valtavo.masterspro.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.partner.api.data.Country;
import com.anchorfree.partner.api.response.AvailableCountries;
import com.anchorfree.sdk.UnifiedSDK;
import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.valtavo.masterspro.R;
import com.valtavo.masterspro.adapterWrappers.RecommendedServerAdapter;
import com.valtavo.masterspro.adapterWrappers.ServerListAdapterFree;
import com.valtavo.masterspro.databinding.FragmentRecommendedServersBinding;
import com.valtavo.masterspro.utils.Devider;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class RecommendedServersFragment extends Fragment implements ServerListAdapterFree.RegionListAdapterInterface {

    /**
     * Uses FragmentFree's callback type, so one host implementation serves both fragments.
     */
    private FragmentFree.RegionChooserInterface regionChooserInterface;

    /**
     * Set in onCreateView; both callbacks reach the recycler view and the loading layout through
     * it.
     */
    private FragmentRecommendedServersBinding binding;

    private ArrayList<Country> countryArrayList;

    private RecommendedServerAdapter adapter;

    private Activity activity;

    /**
     * Only the length is read, so positionCount is drawn from 0, 1 or 2.
     */
    private int[] val = {1, 2, 3};
    private int positionCount;
    private List<Object> objects = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding gives typed access to regionRecyclerView and animationLayout from
        // fragment_recommended_servers, in place of findViewById.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recommended_servers, container, false);
        activity = getActivity();
        binding.regionRecyclerView.setHasFixedSize(true);
        binding.regionRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        countryArrayList = new ArrayList<>();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadServers();
    }

    private void loadServers() {
        UnifiedSDK unifiedSDK = UnifiedSDK.getInstance(
                ClientInfo.newBuilder()
                        .baseUrl("https://" + "backend.northghost.com")
                        .carrierId("YOUR_CARRIER_ID")
                        .build()
        );

        unifiedSDK.getBackend().countries(new Callback<AvailableCountries>() {
            @Override
            public void success(AvailableCountries availableCountries) {
                // First entry is repeated at the top of the list (or null when empty)
                List<Country> list1 = new ArrayList<>();
                if (availableCountries.getCountries().size() > 0) {
                    list1.add(availableCountries.getCountries().get(0));
                } else {
                    list1.add(null);
                }
                countryArrayList.addAll(list1);
                countryArrayList.addAll(availableCountries.getCountries());

                // Keep only the recommended countries; index 0 is left untouched
                for (int i = countryArrayList.size() - 1; i > 0; i--) {
                    // equals is case-sensitive, so only lower-case codes in exactly this form are
                    // kept.
                    if (countryArrayList.get(i).getCountry().equals("de")
                            || countryArrayList.get(i).getCountry().equals("fr")
                            || countryArrayList.get(i).getCountry().equals("jp")
                            || countryArrayList.get(i).getCountry().equals("us")
                            || countryArrayList.get(i).getCountry().equals("ca")
                            || countryArrayList.get(i).getCountry().equals("in")
                            || countryArrayList.get(i).getCountry().equals("gb")
                            || countryArrayList.get(i).getCountry().equals("br")
                            || countryArrayList.get(i).getCountry().equals("sg")) {
                        // A matching entry is only logged and stays in the list.
                        Log.d("TAG", "success: ");
                    } else {
                        countryArrayList.remove(i);
                    }

                }

                // Pick a random number of random list positions for the adapter, in place of those
                // of an earlier load
                objects.clear();
                // Index 0 survives the filter, so the list always has at least one entry here and
                // this check always passes.
                if (countryArrayList.size() > 0) {
                    Random rand = new Random();
                    // Example: with [de, de, br], a draw of 1 adds one index from 0..2, such as
                    // [2]; a draw of 0 adds none.
                    positionCount = rand.nextInt(val.length);

                    for (int k = 0; k < positionCount; k++) {
                        Random rando = new Random();
                        int ind = rando.nextInt(countryArrayList.size());
                        objects.add(ind);
                    }
                }
                adapter = new RecommendedServerAdapter(countryArrayList, activity, objects, positionCount);
                // The divider is added as an item decoration before the adapter is set.
                Devider devider = new Devider(activity, Color.parseColor("#15000000"), 1.5f);
                binding.regionRecyclerView.addItemDecoration(devider);
                binding.regionRecyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                binding.animationLayout.setVisibility(View.GONE);
            }

            @Override
            public void failure(@NonNull VpnException e) {
                // Unlike FragmentFree, the error is shown but not logged.
                binding.animationLayout.setVisibility(View.GONE);
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void onDetach() {
        super.onDetach();
        regionChooserInterface = null;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Left null if the host doesn't implement the interface.
        if (context instanceof FragmentFree.RegionChooserInterface) {
            regionChooserInterface = (FragmentFree.RegionChooserInterface) context;
        }
    }

    @Override
    public void onCountrySelected(Country country) {
        // Adapter callback; passes the selection straight to the host.
        regionChooserInterface.onRegionSelected(country);
    }

}
