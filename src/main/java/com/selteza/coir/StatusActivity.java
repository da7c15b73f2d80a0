/*
 * Collects registration numbers for one scheme, posts them to a web service through Volley, and
 * forwards a matching reply to StatusResultActivity. The scheme code arrives in the CODE extra and
 * is kept in strCode. strCode drives the title, whether the beneficiary field is shown, which
 * fields must be non-empty, which value is sent as Beneficiary_ID, and which scheme screen the
 * back image reopens. onClick validates the input and calls GetData, whose callbacks run later and
 * dismiss the progress dialog that GetData showed. xmldata and makeList are XML helpers that work
 * on a string passed in.
 */
package com.selteza.coir;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class StatusActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * txtBenLabel is the caption of the beneficiary field and is hidden together with it.
     */
    TextView txtBeneficiaryId,txtBenLabel,txtSchemeId,txtTitle;
    ImageView imgHome,imgBack,imgview;
    /**
     * result is written by xmldata and by a successful response; strCode is the scheme code that
     * every branch below compares against.
     */
    String result,strCode;
    /**
     * A new dialog is created on each GetData call; onDestroy dismisses the latest one.
     */
    ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status);
        if(getIntent()!=null)
        {
        strCode= getIntent().getStringExtra("CODE");}
        else
        {
            strCode="C";
        }
        imgHome = findViewById(R.id.imgHome);
        imgBack=findViewById(R.id.imgBack);
        imgview = findViewById(R.id.imgView);
        txtBeneficiaryId = findViewById(R.id.txtBenId);
        txtBenLabel=findViewById(R.id.txtBen);
        txtSchemeId = findViewById(R.id.txtSchemeid);
        txtTitle=findViewById(R.id.txtTitle);
        txtTitle.setText(strCode);
        // compareTo(...)==0 serves as string equality throughout. SFURTI and DMP need only the
        // scheme number, so the beneficiary field and its caption are set to GONE and take no
        // space.
        if(strCode.compareTo("SFURTI")==0||strCode.compareTo("DMP")==0) {
            txtBeneficiaryId.setVisibility(View.GONE);
            txtBenLabel.setVisibility(View.GONE);

        }
        imgHome.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        imgview.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // Dismissing the dialog here keeps one still showing from an unfinished request from
        // outliving the activity's window.
        if (pDialog != null) pDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Three images share this handler: home, back to the scheme screen, and submit (imgView).
        switch (v.getId()) {
            case R.id.imgHome:
                Intent i = new Intent(StatusActivity.this, MainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                break;
            case R.id.imgBack:
                Intent ii=new Intent();
                // Maps the code back to its scheme screen; for example, code DPI reopens
                // DPIActivity.
                if(strCode.compareTo("CUY")==0)
                    ii=new Intent(StatusActivity.this,CUYActivity.class);
                else if(strCode.compareTo("DMP")==0)
                    ii=new Intent(StatusActivity.this,DMPActivity.class);
                else if(strCode.compareTo("DPI")==0)
                    ii=new Intent(StatusActivity.this,DPIActivity.class);
                else if(strCode.compareTo("EMDA")==0)
                    ii=new Intent(StatusActivity.this,EMDAActivity.class);
                else if(strCode.compareTo("MCY")==0)
                    ii=new Intent(StatusActivity.this,MCYActivity.class);
                else if(strCode.compareTo("SFURTI")==0)
                    ii=new Intent(StatusActivity.this,SFURTIActivity.class);
                ii.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(ii);
                break;
            case R.id.imgView:
                // Validation mirrors the visibility set in onCreate: for SFURTI and DMP only the
                // scheme number is checked. Otherwise the beneficiary number is checked first, so
                // when both are empty only the beneficiary message appears.
                if (strCode.compareTo("SFURTI")==0||strCode.compareTo("DMP")==0) {
                    if (txtSchemeId.getText().length() == 0) {
                        Toast.makeText(StatusActivity.this, "Scheme Reg No Cannot be Empty", Toast.LENGTH_LONG).show();
                    } else {
                        GetData();

                    }
                }
                else {
                    if (txtBeneficiaryId.getText().length() == 0) {
                        Toast.makeText(StatusActivity.this, "Beneficiary Reg No Cannot be Empty", Toast.LENGTH_LONG).show();
                    } else if (txtSchemeId.getText().length() == 0) {
                        Toast.makeText(StatusActivity.this, "Scheme Reg No Cannot be Empty", Toast.LENGTH_LONG).show();
                    } else {
                        GetData();
                    }
                }
                break;
        }
    }

    /**
     * Walks every parse event of data and returns the text of the last TEXT event; for example,
     * <r><a>1</a><b>2</b></r> yields 2. If the parser throws, s stays null and is returned, while
     * the result field keeps whatever text was read before the failure.
     */
    public String xmldata(String data)
    {
        String s = null;
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();

            xpp.setInput( new StringReader ( data ) );
            int eventType = xpp.getEventType();
            result = null;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // keeps the last text node
                if(eventType == XmlPullParser.TEXT) {
                    result =xpp.getText();
                }
                eventType = xpp.next();
            }
            s = result;

        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return s;
    }

    public  void GetData()
    {
        String  tag_string_req = "string_req";
        // The endpoint can be overridden through the coir.service.url system property; otherwise
        // the built-in default is used.
        String url=System.getProperty("coir.service.url", "https://scheme-status.example/androidService.asmx/getcoirServiceSchemeJSON");
        // Non-cancelable so the form cannot be resubmitted while a request is in flight; both
        // callbacks dismiss it, as does onDestroy.
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
        // Volley delivers either callback later on the main thread, after GetData has already
        // returned.
        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                pDialog.dismiss();
                // The raw reply is stored in result unparsed; only the substring checks below
                // decide the outcome.
                result=response;
                // A reply containing applicant_name counts as a hit and is passed on as is, and
                // StatusResultActivity parses it as a JSON array. The entered ids and the code go
                // along so that screen can show them and return here.
                if(response.contains("applicant_name"))
                {
                   Intent i=new Intent(StatusActivity.this,StatusResultActivity.class);
                    i.putExtra("DATA",response);
                    i.putExtra("BENFICIARYID",txtBeneficiaryId.getText().toString());
                    i.putExtra("SCHEMEID",txtSchemeId.getText().toString());
                    i.putExtra("CODE",strCode);
                    startActivity(i);
                }
                else if(response.contains("msgcode")||response.contains("msginvallid"))
                {

                    Toast.makeText(StatusActivity.this,"Enter valid Reg No",Toast.LENGTH_LONG).show();
                }
                else
                {
                    Toast.makeText(StatusActivity.this,"Enter valid Reg No..!",Toast.LENGTH_LONG).show();

                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("Coir", "Error: " + error.getMessage());

                pDialog.dismiss();
                String strError;
                // Only NoConnectionError gets its own message; timeouts, server errors and every
                // other failure show the generic no-result text.
                if (error instanceof NoConnectionError) {
                    strError = "No internet Access, Check your internet connection.";
                } else {
                    strError = "No Result. Check your Reg No and try again";
                }
                Toast.makeText(StatusActivity.this, strError, Toast.LENGTH_LONG).show();
            }
        }) {

            /**
             * Form parameters of the POST request; SFURTI and DMP send the scheme id as beneficiary id.
             * */
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                if(strCode.compareTo("SFURTI")==0||strCode.compareTo("DMP")==0) {
                    params.put("Beneficiary_ID", txtSchemeId.getText().toString());
                }
                else
                {
                    params.put("Beneficiary_ID", txtBeneficiaryId.getText().toString());
                }
                // schemeName carries the scheme code, for example DMP, and code is the same fixed
                // value on every request.
                params.put("schemeId",txtSchemeId.getText().toString());
                params.put("schemeName",strCode);
                params.put("code", "324");
                return params;
            }
        };
        // The request starts only once it is added to the queue, and the string_req tag goes with
        // it.
        AppController.getInstance().addToRequestQueue(strReq, tag_string_req);
    }
    /**
     * Walks the XML events and acts only on END_TAG events named productname, where it reads a
     * value attribute and shows it in a toast.
     */
    public void makeList(String xmlResponse)
    {
        try {
            XmlPullParserFactory xmlFactoryObject = XmlPullParserFactory.newInstance();
            XmlPullParser myparser = xmlFactoryObject.newPullParser();
            myparser.setInput(new StringReader(xmlResponse));
            int event = myparser.getEventType();
                while (event != XmlPullParser.END_DOCUMENT) {
                    String name = myparser.getName();
                    switch (event) {
                        case XmlPullParser.END_TAG:
                            // name is null for text events, but it is read only inside the END_TAG
                            // case, where a tag name is present.
                            if (name.equals("productname")) {
                                String strProdName=myparser.getAttributeValue(null, "value");
                                Toast.makeText(StatusActivity.this,strProdName,Toast.LENGTH_LONG).show();
                            }
                            break;
                    }
                    event = myparser.next();

                }

        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
        }
    }
}
