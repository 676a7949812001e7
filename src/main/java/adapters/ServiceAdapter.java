/*
 * Turns a list of ServiceItem into tiles for a grid. getCount and getItem read the list by
 * position, and getView fills one item_service view with the item's icon resource and title.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.paysapaymentapp.R;

import java.util.List;

import models.ServiceItem;

/**
 * The tiles of a home grid: each shows its icon and title.
 */
public class ServiceAdapter extends BaseAdapter {

    public Context context;
    public List<ServiceItem> items;
    public String type;

    public ServiceAdapter(Context context, List<ServiceItem> items, String type) {
        this.context = context;
        this.items = items;
        this.type = type;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ServiceItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the item's own getId, not from its position, so an item keeps its id
        // if the list is reordered.
        return items.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is reused as it is, and only a missing one is inflated.
        // attachToRoot is false because the grid adds the returned view itself.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_service, parent, false);
        ((ImageView) view.findViewById(R.id.service_icon)).setImageResource(items.get(position).getAnimationRes());
        ((TextView) view.findViewById(R.id.service_title)).setText(items.get(position).getTitle());
        return view;
    }
}
