/*
 * Shows the free server list. Row 0 always reads "Best Country" with a default flag, and every
 * other row shows its country's name and a flag drawable found by code. The limit icon on the
 * right is vip_sign for four country codes. For other rows it is signal_one when the row's
 * position is among the first positionCount entries of objects, else signal_three. Tapping any
 * row, row 0 included, records the choice in the "pref" file, in Config.SERVER_CLICKED and in
 * StoreSharePreference, then starts MainActivity with the row's country code.
 */
package com.valtavo.masterspro.adapterWrappers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.anchorfree.partner.api.data.Country;
import com.anchorfree.partner.api.response.RemainingTraffic;
import com.bumptech.glide.Glide;
import com.valtavo.masterspro.Config;
import com.valtavo.masterspro.R;
import com.valtavo.masterspro.activities.MainActivity;
import com.valtavo.masterspro.utils.StoreSharePreference;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ServerListAdapterFree extends RecyclerView.Adapter<ServerListAdapterFree.MyViewHolder> {
    /**
     * One row per entry, row 0 included; that entry's code is still the one sent when the "Best
     * Country" row is tapped.
     */
    ArrayList<Country> datalist;
    private Context context;
    StoreSharePreference preference;
    /**
     * The "pref" file is cleared on every row tap, keeping only ServerClicked.
     */
    private SharedPreferences preferencesNew;
    RemainingTraffic remainingTrafficResponse;
    private List<Object> objects;
    private final int positionCount;

    public interface RegionListAdapterInterface {
        void onCountrySelected(Country selectedCountry);
    }

    /**
     * objects holds row positions to mark, and positionCount says how many of its leading entries
     * are read (1 to 3). Entries must be Integer, because they are compared with the boxed
     * position.
     */
    public ServerListAdapterFree(ArrayList<Country> datalist, Context context, List<Object> objects, int positionCount) {
        this.datalist = datalist;
        this.context = context;
        this.objects = objects;
        this.positionCount = positionCount;
        preferencesNew = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
        preference = new StoreSharePreference(context);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.server_list_free, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Any exception while binding is only printed, e.g. objects shorter than positionCount or a
        // null country code. The row then keeps what its recycled views showed before.
        try {
            remainingTrafficResponse = new RemainingTraffic();
            Country data = datalist.get(position);
            Locale locale = new Locale("", data.getCountry());
            // Row 0 ignores its entry's name and flag and always gets the default flag and
            // signal_three.
            if (position == 0) {
                // Looks flag_default up by name; getIdentifier returns 0 when no drawable has that
                // name.
                holder.flag.setImageResource(context.getResources().getIdentifier("drawable/flag_default", null, context.getPackageName()));
                holder.app_name.setText("Best Country");
                holder.limit.setImageResource(R.drawable.signal_three);

            } else {

                // Logs the resource id that the next line loads, so a 0 in the log shows a code
                // with no matching flag.
                Log.d("ServerListFlag", "onBindViewHolder:  " + context.getResources().getIdentifier("drawable/" + data.getCountry().toLowerCase() + "aaaa", null, context.getPackageName()));
                // The drawable name is the lowercase code plus "aaaa", e.g. "US" gives
                // "drawable/usaaaa"; Glide loads the resulting resource id into the flag view.
                Glide.with(context).load(context.getResources().getIdentifier("drawable/" + data.getCountry().toLowerCase() + "aaaa", null, context.getPackageName())).into(holder.flag);


                // Shows the name in the device's default locale, e.g. "fr" shows "France" on an
                // English device.
                holder.app_name.setText(locale.getDisplayCountry());

                // The VIP badge needs both the code and the English display name, which is
                // asked for in English so that any default locale gives it.
                if (data.getCountry().equals("de") && locale.getDisplayName(Locale.ENGLISH).equals("Germany")) {
                    holder.limit.setImageResource(R.drawable.vip_sign);

                } else if (data.getCountry().equals("jp") && locale.getDisplayName(Locale.ENGLISH).equals("Japan")) {
                    holder.limit.setImageResource(R.drawable.vip_sign);

                } else if (data.getCountry().equals("fr") && locale.getDisplayName(Locale.ENGLISH).equals("France")) {
                    holder.limit.setImageResource(R.drawable.vip_sign);

                } else if (data.getCountry().equals("us") && locale.getDisplayName(Locale.ENGLISH).equals("United States")) {
                    holder.limit.setImageResource(R.drawable.vip_sign);

                } else {

                    // Example: objects=[3], positionCount=1 gives row 3 signal_one and every other
                    // non-VIP row signal_three. A positionCount outside 1 to 3 marks no row.
                    if (positionCount == 1) {
                        if (objects.get(0).equals(position)) {
                            holder.limit.setImageResource(R.drawable.signal_one);
                        } else {
                            holder.limit.setImageResource(R.drawable.signal_three);
                        }
                    } else if (positionCount == 2) {
                        if (objects.get(0).equals(position) || objects.get(1).equals(position)) {
                            holder.limit.setImageResource(R.drawable.signal_one);
                        } else {
                            holder.limit.setImageResource(R.drawable.signal_three);
                        }
                    } else if (positionCount == 3) {
                        if (objects.get(0).equals(position) || objects.get(1).equals(position) || objects.get(2).equals(position)) {
                            holder.limit.setImageResource(R.drawable.signal_one);
                        } else {
                            holder.limit.setImageResource(R.drawable.signal_three);

                        }
                    } else {
                        // A positionCount of 0 or above 3 lands here, so every non-VIP row gets
                        // signal_three.
                        holder.limit.setImageResource(R.drawable.signal_three);
                    }
                }
            }
            // Set on every bind so a recycled row acts for the entry now bound through data.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {



                    SharedPreferences.Editor editor = preferencesNew.edit();
                    // Clearing first leaves only ServerClicked=true in the file; apply writes it
                    // in the background.
                    editor.clear();
                    editor.putBoolean("ServerClicked", true);
                    editor.apply();

                    Config.SERVER_CLICKED = true;
                    preference.setBoolean("ServerDisconnectSuccess", false);
                    // Stores the chosen code under CountryIconNew and resets
                    // ServerDisconnectSuccess to false.
                    preference.setString("CountryIconNew", data.getCountry());



                    // Replaces this row's VIP or signal icon with a check mark before MainActivity
                    // opens.
                    holder.limit.setImageResource(R.drawable.correct);

                    Intent intent = new Intent(context, MainActivity.class);
                    intent.putExtra("c", data.getCountry());
                    // NEW_TASK lets startActivity run from a Context that is not an Activity;
                    // CLEAR_TOP reuses a MainActivity already in the task and finishes the
                    // activities above it, and the extra "c" carries the code.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // The "Best Country" row is datalist's first entry, not an added row, so the count is the
        // list size.
        return datalist.size();
    }

    /**
     * Holds the three views of the server_list_free layout so that binding does not look them up
     * again.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView app_name;
        ImageView limit;
        ImageView flag;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            app_name = itemView.findViewById(R.id.region_title);
            limit = itemView.findViewById(R.id.region_limit);
            flag = itemView.findViewById(R.id.country_flag);

        }
    }
}
