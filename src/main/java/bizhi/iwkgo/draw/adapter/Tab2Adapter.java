/*
 * Same binding as Home1Adapter; only the cell layout, item_tab2, differs, as used in
 * MoreActivity's three-column avatar grid.
 */
package bizhi.iwkgo.draw.adapter;

import beatiful.diitq.paper.R;

import bizhi.iwkgo.draw.entity.DataModel;
import bizhi.iwkgo.draw.fragment.Home1Adapter;

import java.util.List;

/**
 * The avatar grid: Home1Adapter's binding in item_tab2.
 */
public class Tab2Adapter extends Home1Adapter {

    public Tab2Adapter(List<DataModel> mData) {
        super(R.layout.item_tab2, mData);
    }
}
