/*
 * Shows a list of Country entries as rows, each with the country's name in the default locale and,
 * for nine codes, a fixed image and label loaded through Glide. Tapping a row records the choice
 * in three places: the "pref" SharedPreferences file, the static Config.SERVER_CLICKED field and
 * StoreSharePreference. It then marks the row with a check icon and starts MainActivity with the
 * country code as the extra "c". Each row is read by its position in datalist. The list is shared
 * with the caller, so any change to it must be reported to the adapter.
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

public class RecommendedServerAdapter extends RecyclerView.Adapter<RecommendedServerAdapter.MyViewHolder> {
    /**
     * One row per entry; getItemCount and onBindViewHolder both read this list, so it must not
     * change size without notifying the adapter.
     */
    ArrayList<Country> datalist;
    private Context context;
    StoreSharePreference preference;
    private SharedPreferences preferencesNew;
    RemainingTraffic remainingTrafficResponse;
    private List<Object> objects;
    private final int positionCount;

    public RecommendedServerAdapter(ArrayList<Country> datalist, Context context, List<Object> objects, int positionCount) {
        this.datalist = datalist;
        this.context = context;
        this.objects = objects;
        this.positionCount = positionCount;
        // The "pref" file is cleared on every row tap, so any other key stored in it is lost then.
        preferencesNew = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
        preference = new StoreSharePreference(context);

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recommended_server, parent, false);
        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        remainingTrafficResponse = new RemainingTraffic();
        Country data = datalist.get(position);
        // A Locale with an empty language and only a country gives the country's name in the
        // default locale, e.g. code "de" shows "Germany" on an English device; a null code throws
        // here, and nothing in this method catches it.
        Locale locale = new Locale("", data.getCountry());

        // getIdentifier looks the drawable up by name, e.g. "us" becomes "drawable/usaaaa", and
        // returns 0 when no resource has that name.
        Log.d("ServerListFlag", "onBindViewHolder:  " + context.getResources().getIdentifier("drawable/" + data.getCountry().toLowerCase() + "aaaa", null, context.getPackageName()));
        holder.app_name.setText(locale.getDisplayCountry());


        // Only these nine codes have a flag and a video_server label. A row with any other code
        // clears both, so a recycled row keeps nothing of the country it showed before.
        switch (data.getCountry()) {
            case "de":
                Glide.with(context).load(context.getResources().getDrawable(
                        R.drawable.flag_tf1)).into(holder.flag);
                holder.video_server.setText("TF1");
                break;
            case "fr":
                Glide.with(context).load(context.getResources().getDrawable(
                        R.drawable.flag_bbc)).into(holder.flag);
                holder.video_server.setText("BBC iPlayer");
                break;
            // The codes jp, us and sg all get the same image and the "For Netflix" label.
            case "jp":
                Glide.with(context).load(context.getResources().getDrawable(
                        R.drawable.flag_netflix)).into(holder.flag);
                holder.video_server.setText("For Netflix");
                break;
            case "us":

                Glide.with(context).load(context.getResources().getDrawable(
                        R.drawable.flag_netflix)).into(holder.flag);
                holder.video_server.setText("For Netflix");
                break;
            case "in":
                Glide.with(context).load(context.getResources().getDrawable(
                        R.drawable.flag_amazon)).into(holder.flag);
                holder.video_server.setText("Amazon prime");
                break;
            case "ca":
                Glide.with(context).load(context.getResources().getDrawable(
                        R.drawable.flag_fox)).into(holder.flag);
                holder.video_server.setText("Fox");
                break;
            case "gb":
                Glide.with(context).load(context.getResources().getDrawable(
                        R.drawable.flag_disney)).into(holder.flag);
                holder.video_server.setText("Disney");
                break;

            case "br":
                Glide.with(context).load(context.getResources().getDrawable(
                        R.drawable.flag_spotify)).into(holder.flag);
                holder.video_server.setText("Spotify");
                break;
            case "sg":
                Glide.with(context).load(context.getResources().getDrawable(
                        R.drawable.flag_netflix)).into(holder.flag);
                holder.video_server.setText("For Netflix");
                break;
            default:
                Glide.with(context).clear(holder.flag);
                holder.video_server.setText("");
        }

        // A new listener is set on every bind, so a recycled row always acts for the country it
        // shows now, captured through data.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences.Editor editor = preferencesNew.edit();
                // Clearing first leaves the file holding only ServerClicked=true; apply writes it
                // to disk in the background.
                editor.clear();
                editor.putBoolean("ServerClicked", true);
                editor.apply();

                Config.SERVER_CLICKED = true;
                preference.setBoolean("ServerDisconnectSuccess", false);
                // Stores the chosen code, e.g. "de", under CountryIconNew; ServerDisconnectSuccess
                // is reset to false with it.
                preference.setString("CountryIconNew", data.getCountry());


                // Swaps this row's limit icon to a check mark before MainActivity opens.
                holder.limit.setImageResource(R.drawable.correct);

                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("c", data.getCountry());
                // NEW_TASK lets startActivity run from a Context that is not an Activity;
                // CLEAR_TOP reuses a MainActivity already in the task and finishes the activities
                // above it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    /**
     * Holds the four views of the recommended_server layout so that binding does not look them up
     * again.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView app_name,video_server;
        ImageView limit;
        ImageView flag;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            app_name = itemView.findViewById(R.id.region_title);
            limit = itemView.findViewById(R.id.region_limit);
            flag = itemView.findViewById(R.id.country_flag);
            video_server = itemView.findViewById(R.id.video_server);

        }
    }
}
