/*
 * Shows the result of one status lookup. onCreate reads the raw reply from the DATA extra and
 * parses it as a JSON array of status entries. It fills the header with the applicant name, unit
 * name and entered ids, and hands the status and date arrays to a one-column RecyclerView. The
 * inner adapter and holder read the activity's arrays directly, and tapping a row opens a dialog
 * with that entry's details and remarks. The CODE extra hides the beneficiary row for SFURTI and
 * DMP and is sent back when returning to StatusActivity.
 */
package com.selteza.coir;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StatusResultActivity extends AppCompatActivity {

    TextView tvApplName,tvUnitName,tvBenId,tvSchemeId,txtTitle;
    ImageView imghome,imgback;
    private GridLayoutManager lLayout;
    /**
     * These are parallel arrays indexed by entry position: index i of each comes from element i of
     * the JSON array, so all three have the same length.
     */
    String[] appln_status;
    String[] dates;
    String[] remarks;
    /**
     * applicantname and unitName end up with the last array element's values, because the loop
     * overwrites them on each pass.
     */
    String applicantname,unitName,strben_id,strscheme_id,strCode;
    String data;
    LinearLayout layoutBen;

    RecyclerView recyclerView;
    RecyclerViewAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_result);
        tvApplName=findViewById(R.id.TvApplName);
        tvUnitName=findViewById(R.id.TvUnitName);
        tvBenId=findViewById(R.id.TvBenId);
        tvSchemeId=findViewById(R.id.TvSchemeId);
        imghome=findViewById(R.id.imgHome);
        imgback=findViewById(R.id.imgBack);
        layoutBen=findViewById(R.id.layoutBen);

        data=getIntent().getStringExtra("DATA");
        strben_id=getIntent().getStringExtra("BENFICIARYID");
        strscheme_id=getIntent().getStringExtra("SCHEMEID");
        strCode=getIntent().getStringExtra("CODE");
        // A span count of 1 makes the grid a single-column list.
        lLayout = new GridLayoutManager(this, 1);
        if(strCode.compareTo("SFURTI")==0||strCode.compareTo("DMP")==0) {
            layoutBen.setVisibility(View.GONE);
        }
        recyclerView = findViewById(R.id.scrollResult);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(lLayout);
        txtTitle=findViewById(R.id.txtTitle);
        txtTitle.setText(strCode);
        imghome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(StatusResultActivity.this,MainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });
        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(StatusResultActivity.this,StatusActivity.class);
                // CODE is sent back so StatusActivity can restore its title and field visibility;
                // the typed numbers are not passed back.
                i.putExtra("CODE",strCode);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });
        JSONArray arr= null;
        try {
            // A two-element array gives three arrays of length 2 and two rows. Any JSONException,
            // such as a missing remarks key in one element, jumps to the catch before the header
            // texts are set and the adapter is attached, so the list stays empty.
            arr = new JSONArray(data);
        int arraysize=arr.length();
        appln_status=new String[arraysize];
            dates=new String[arraysize];
            remarks=new String[arraysize];
            for(int i=0; i<arraysize;i++)
        {
            JSONObject jsonObj = arr.getJSONObject(i);
             applicantname=jsonObj.getString("applicant_name");
             unitName=jsonObj.getString("unit_name");
            appln_status[i]=jsonObj.getString("appln_status");
            dates[i]=jsonObj.getString("date");
            remarks[i]=jsonObj.getString("remarks");
           }
            tvApplName.setText(applicantname);
            tvUnitName.setText(unitName);
            // The beneficiary id is shown only for schemes other than SFURTI and DMP, whose
            // beneficiary row was hidden above.
            if(strCode.compareTo("SFURTI")!=0&&strCode.compareTo("DMP")!=0){
                tvBenId.setText(strben_id);
            }
            tvSchemeId.setText(strscheme_id);

            // Each row shows the status as its main text and the date below it; remarks appear
            // only in the tap dialog.
            mAdapter = new RecyclerViewAdapter(StatusResultActivity.this,appln_status,dates);
            recyclerView.setAdapter(mAdapter);
         } catch (JSONException e) {
            e.printStackTrace();
        }

      }
    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewHolders>
    {
        private String[] itemList;
        private String[] categlist;
        private Context context;

        public RecyclerViewAdapter(Context context, String[] itemList, String[] categ) {
            this.itemList = itemList;
            this.categlist = categ;
            this.context = context;
        }

        @Override
        public RecyclerViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
            View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycleritem_status, null);
            return new RecyclerViewHolders(layoutView);
        }

        @Override
        public void onBindViewHolder(RecyclerViewHolders holder, final int position) {
            holder.item.setText(itemList[position]);
            holder.categ.setText(categlist[position]);
        }

        @Override
        public int getItemCount() {
            // The count comes from itemList alone; categlist has the same length because both
            // arrays were sized from the same JSON array.
            return this.itemList.length;
        }
    }
    /**
     * An inner, non-static class, so it can reach recyclerView and the detail arrays of the
     * enclosing activity.
     */
    public class RecyclerViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        public TextView item,categ;
        public ImageView imginfo;

        public RecyclerViewHolders(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            item = itemView.findViewById(R.id.txtitem);
            categ= itemView.findViewById(R.id.txtcateg);
            imginfo =itemView.findViewById(R.id.imgInfo);

        }

        @Override
        public void onClick(View view)
        {
            // The tapped row's layout position indexes the parallel arrays; for example, tapping
            // the second row gives 1.
            int itemPosition = recyclerView.getChildLayoutPosition(view);
            dialogbox(itemPosition);
        }
        private void dialogbox(final int pos)
        {
            // Five dialog lines: name, unit, status and date with labels, then the remarks text
            // without one.
            final String[] details = new String[]{"Applicant Name: " + applicantname,"Unit Name: " + unitName, "Status: " + appln_status[pos],"Date: " + dates[pos],remarks[pos]};
            AlertDialog.Builder alertDialog=new AlertDialog.Builder(StatusResultActivity.this);
            alertDialog.setTitle(appln_status[pos]);
            alertDialog.setItems(details, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            alertDialog.show();
        }
    }
}
