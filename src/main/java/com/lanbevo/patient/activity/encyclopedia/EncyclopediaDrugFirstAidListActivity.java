/*
 * Shows a fixed list of drugs and opens the drug detail screen for the one tapped. The list comes
 * from a JSON array held in this class. onCreate parses it into ListItemIdName items and shows
 * them through ListItemIdNameAdapter. A tap reads the item back from the list view and sends its
 * id and name as extras.
 */
package com.lanbevo.patient.activity.encyclopedia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanbevo.patient.HeaderView;
import com.lanbevo.patient.base.BaseActivity;
import com.lanbevo.patient.base.adapter.ListItemIdNameAdapter;
import com.lanbevo.patient.base.model.ListItemIdName;
import com.lanbevo.patient.utils.ParseUtils;
import com.lanrelor.rubik.patient.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class EncyclopediaDrugFirstAidListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Holds 29 entries, each an object with a numeric id and a name. The detail screen receives
     * each id unchanged as the id of its request.
     */
    private static String drugListJson =   "[{\"id\":50,\"name\":\"肾上腺素\"}, " +
                                            "{\"id\":89376,\"name\":\"重酒石酸去甲肾上腺素\"}, " +
                                            "{\"id\":2528,\"name\":\"异丙肾上腺素\"}, " +
                                            "{\"id\":1572,\"name\":\"多巴酚丁胺\"}, " +
                                            "{\"id\":1531,\"name\":\"多巴胺\"}, " +
                                            "{\"id\":54601,\"name\":\"间羟胺\"}, " +
                                            "{\"id\":54483,\"name\":\"西地兰\"}, " +
                                            "{\"id\":217,\"name\":\"胺碘酮\"}, " +
                                            "{\"id\":3446,\"name\":\"利多卡因\"}, " +
                                            "{\"id\":54233,\"name\":\"异搏定\"}, " +
                                            "{\"id\":5368,\"name\":\"硝普钠\"}, " +
                                            "{\"id\":1387,\"name\":\"硝酸甘油\"}, " +
                                            "{\"id\":3699,\"name\":\"硫酸镁\"}, " +
                                            "{\"id\":54747,\"name\":\"碳酸氢钠\"}, " +
                                            "{\"id\":52050,\"name\":\"甲强龙\"}, " +
                                            "{\"id\":52103,\"name\":\"艾司洛尔\"}, " +
                                            "{\"id\":1995,\"name\":\"呋塞米\"}, " +
                                            "{\"id\":526,\"name\":\"阿托品\"}, " +
                                            "{\"id\":-1,\"name\":\"钙剂\"}, " +
                                            "{\"id\":3548,\"name\":\"洛贝林\"}, " +
                                            "{\"id\":4098,\"name\":\"尼可刹米\"}, " +
                                            "{\"id\":3758,\"name\":\"甘露醇\"}, " +
                                            "{\"id\":89224,\"name\":\"硝酸异山梨酯\"}, " +
                                            "{\"id\":6862,\"name\":\"乌拉地尔\"}, " +
                                            "{\"id\":53812,\"name\":\"地西泮\"}, " +
                                            "{\"id\":4471,\"name\":\"氯化钾\"}, " +
                                            "{\"id\":89228,\"name\":\"氨茶碱 \"}, " +
                                            "{\"id\":50179,\"name\":\"丙戊酸钠\"}, " +
                                            "{\"id\":88211,\"name\":\"氢化可的松\"}]";
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_listview_header);
        listView = (ListView) findViewById(R.id.lv);

        new HeaderView(this).setTitle(R.string.medicine_first_aid_title);

        // If the JSON fails to parse, the exception is printed and the screen carries on with
        // whatever this list holds, possibly nothing.
        ArrayList<ListItemIdName> listItemIdNames = new ArrayList<ListItemIdName>();
        try {
            ParseUtils.parseList(listItemIdNames, new JSONArray(drugListJson), ListItemIdName.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ListItemIdNameAdapter adapter = new ListItemIdNameAdapter(this, listItemIdNames);
        listView.setOnItemClickListener(this);
        listView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Takes the item from the list view, because the adapter is a local variable of onCreate
        // and is not kept in a field.
        ListItemIdName item = (ListItemIdName) listView.getItemAtPosition(position);
        Intent intent = new Intent(this, EncyclopediaDrugDetailActivity.class);
        // The keys id and name match the ones EncyclopediaDrugDetailActivity$$ExtraInjector reads
        // into drugId and drugName.
        intent.putExtra("id", item.id);
        intent.putExtra("name", item.name);
        startActivity(intent);
    }
}
