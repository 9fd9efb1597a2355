/*
 * Inherits all item binding from Home1Adapter and differs only in inflating item_home2 for each
 * cell.
 */
package bizhi.iwkgo.draw.adapter;

import beatiful.diitq.paper.R;

import bizhi.iwkgo.draw.entity.DataModel;
import bizhi.iwkgo.draw.fragment.Home1Adapter;

import java.util.List;

/**
 * The home grid: Home1Adapter's binding in item_home2.
 */
public class Home2Adapter extends Home1Adapter {

    public Home2Adapter(List<DataModel> mData) {
        super(R.layout.item_home2, mData);
    }
}
