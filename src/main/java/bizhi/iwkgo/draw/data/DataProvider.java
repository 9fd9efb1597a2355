/*
 * Scans the whole asset file on every call and tracks the latest "#" header. Each non-empty line
 * under the requested header becomes a DataModel; nothing is cached.
 */
package bizhi.iwkgo.draw.data;

import bizhi.iwkgo.draw.App;
import bizhi.iwkgo.draw.entity.DataModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads assets/data.txt: a line "#category" starts a category, each line after it is "id url".
 */
public class DataProvider {

    public static List<DataModel> getList(String category) {
        List<DataModel> list = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                App.getContext().getAssets().open("data.txt"), StandardCharsets.UTF_8))) {
            // Null until the first header, so lines before any "#" line are never collected.
            String current = null;
            for (String line; (line = reader.readLine()) != null; ) {
                if (line.startsWith("#")) {
                    current = line.substring(1);
                } else if (category.equals(current) && !line.isEmpty()) {
                    String[] parts = line.split(" ", 2);
                    list.add(new DataModel(Integer.parseInt(parts[0]), parts[1]));
                }
            }
        } catch (IOException e) {
            // A read failure becomes an unchecked exception, so callers handle no checked
            // exception.
            throw new IllegalStateException("assets/data.txt", e);
        }
        return list;
    }
}
