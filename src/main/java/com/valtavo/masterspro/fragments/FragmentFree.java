/*
 * Shows the VPN backend's list of available countries in a RecyclerView and passes a tapped
 * country on to the host activity. onViewCreated starts loadServers, which asks the backend for
 * countries without blocking. Its success callback builds the list, draws random list positions,
 * installs a ServerListAdapterFree and hides the loading layout. Its failure callback hides that
 * layout and shows the error as a toast. The host is held as RegionChooserInterface from onAttach
 * to onDetach, and onCountrySelected hands adapter selections to it.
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
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.partner.api.data.Country;
import com.anchorfree.partner.api.response.AvailableCountries;
import com.anchorfree.sdk.UnifiedSDK;
import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.valtavo.masterspro.R;
import com.valtavo.masterspro.adapterWrappers.ServerListAdapterFree;
import com.valtavo.masterspro.utils.Devider;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FragmentFree extends Fragment implements ServerListAdapterFree.RegionListAdapterInterface {

    private RecyclerView recyclerView;

    private RegionChooserInterface regionChooserInterface;

    private RelativeLayout animationHolder;

    /**
     * Created empty in onCreateView and filled only by the success callback, which appends to it;
     * after one load it holds the backend's countries plus one leading entry.
     */
    private ArrayList<Country> countryArrayList;

    private ServerListAdapterFree adapter;

    private Activity activity;
    /**
     * Only its length is read, so positionCount is drawn from 0, 1 or 2.
     */
    private int[] val = {1, 2, 3};
    int server;
    private int positionCount;
    /**
     * Boxed Integer indices into countryArrayList, passed to the adapter together with
     * positionCount; the same index can appear twice.
     */
    private List<Object> objects = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept so the callback can still create the adapter, divider and toast later.
        activity = getActivity();
        View view = inflater.inflate(R.layout.fragment_two, container, false);

        recyclerView = view.findViewById(R.id.region_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        countryArrayList = new ArrayList<>();
        animationHolder = view.findViewById(R.id.animation_layout);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so recyclerView and animationHolder are already set when the
        // callback uses them.
        loadServers();

    }

    private void loadServers() {
        // Each call builds the client with the same fixed base URL and carrier id.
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
                // Example: the backend returns [a, b], so the list becomes [a, a, b]; an empty
                // response gives [null].
                if (availableCountries.getCountries().size() > 0) {
                    list1.add(availableCountries.getCountries().get(0));
                } else {
                    list1.add(null);
                }

                countryArrayList.addAll(list1);
                countryArrayList.addAll(availableCountries.getCountries());

                // Pick a random number of random list positions for the adapter, in place of those
                // of an earlier load
                objects.clear();
                if (countryArrayList.size() > 0) {
                    Random rand = new Random();
                    // Example: nextInt returns 2, so two indices are drawn, each in 0..size-1;
                    // with size 3, objects could be [2, 0] or [1, 1]. A draw of 0 leaves objects
                    // empty.
                    positionCount = rand.nextInt(val.length);

                    for(int k=0; k<positionCount;k++){
                        Random rando = new Random();
                        int ind = rando.nextInt(countryArrayList.size());
                        objects.add(ind);
                    }
                }

                adapter = new ServerListAdapterFree(countryArrayList, activity, objects, positionCount);
                Devider devider = new Devider(activity, Color.parseColor("#15000000"), 1.5f);
                recyclerView.addItemDecoration(devider);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                // Success and failure both hide the loading layout.
                animationHolder.setVisibility(View.GONE);
            }

            @Override
            public void failure(@NonNull VpnException e) {
                Log.d("Failed", "failure: " + e.getLocalizedMessage());
                animationHolder.setVisibility(View.GONE);
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that doesn't implement the interface leaves the field null.
        if (context instanceof RegionChooserInterface) {
            regionChooserInterface = (RegionChooserInterface) context;
        }
    }

    @Override
    public void onCountrySelected(Country country) {
        // Called by the adapter when a row is chosen; the country goes straight to the host.
        regionChooserInterface.onRegionSelected(country);
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the activity once detached.
        regionChooserInterface = null;
    }



    /**
     * Implemented by the host activity to receive the chosen country; RecommendedServersFragment
     * uses this type too.
     */
    public interface RegionChooserInterface {
        void onRegionSelected(Country country);
    }
}
