package app.pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garraria.easytofind.R;
import com.garraria.easytofind.Rtomodule.datamodels.bikes.BikeVariantAttributes;

import java.util.List;

import app.fenrenia.BikeVariantAttributesAdapter;

/**
 * A page that TitledPagerAdapter rebuilds on notifyDataSetChanged, so its view shows the state
 * last set in its fields: the attribute groups when the request succeeded with data, the
 * no-result text when it succeeded without, else the error (the no-network text when none came).
 */
public class PageFragment extends Fragment {
    public boolean requestSuccess;
    public boolean dataAvailable;
    public String errorMessage;
    public List<BikeVariantAttributes> attributes;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_variant_attributes, container, false);
        RecyclerView attributeList = view.findViewById(R.id.recyclerViewAttributes);
        TextView noResultText = view.findViewById(R.id.noResultTv);
        if (requestSuccess && dataAvailable) {
            attributeList.setLayoutManager(new LinearLayoutManager(getContext()));
            BikeVariantAttributesAdapter adapter = new BikeVariantAttributesAdapter(getContext());
            adapter.setAttributes(attributes);
            attributeList.setAdapter(adapter);
            noResultText.setVisibility(View.GONE);
        } else {
            attributeList.setVisibility(View.GONE);
            noResultText.setText(requestSuccess ? getString(R.string.no_result_found)
                    : errorMessage != null ? errorMessage : getString(R.string.no_network_message));
        }
        return view;
    }
}
