/*
 * Shows a menu of fifteen buttons, five for each of three languages, and opens the matching
 * two-pane activity when one is tapped. onCreate binds every button from the activity_catalog
 * layout and registers the activity itself as their one shared click listener, so all taps arrive
 * in onClick. onClick works out which button was tapped by comparing the view reference against
 * the stored fields. It then starts the activity for that set with an explicit intent that carries
 * no extras.
 */
package com.mellelio.ken.lifetestic38;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class CatalogActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Each field holds the button found in onCreate, and onClick relies on these exact references,
     * so a button must be assigned here before its taps can be matched.
     */
    Button mEnglishButton1, mEnglishButton2, mEnglishButton3,mEnglishButton4,mEnglishButton5,
            mHindiButton1, mHindiButton2, mHindiButton3, mHindiButton4, mHindiButton5,
            mPunjabiButton1, mPunjabiButton2, mPunjabiButton3, mPunjabiButton4, mPunjabiButton5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, since the lookups below search this
        // content view.
        setContentView(R.layout.activity_catalog);

        // Each lookup is followed at once by setOnClickListener, so an id missing from
        // activity_catalog makes findViewById return null and the next line throw; adding a button
        // needs both a field and a listener registration here.
        mEnglishButton1 = (Button) findViewById(R.id.english_set_one);
        mEnglishButton1.setOnClickListener(this);
        mEnglishButton2 = (Button) findViewById(R.id.english_set_two);
        mEnglishButton2.setOnClickListener(this);
        mEnglishButton3 = (Button) findViewById(R.id.english_set_three);
        mEnglishButton3.setOnClickListener(this);
        mEnglishButton4 = (Button) findViewById(R.id.english_set_four);
        mEnglishButton4.setOnClickListener(this);
        mEnglishButton5 = (Button) findViewById(R.id.english_set_five);
        mEnglishButton5.setOnClickListener(this);

        mHindiButton1 = (Button)  findViewById(R.id.hindi_set_one);
        mHindiButton1.setOnClickListener(this);
        mHindiButton2 = (Button)  findViewById(R.id.hindi_set_two);
        mHindiButton2.setOnClickListener(this);
        mHindiButton3 = (Button)  findViewById(R.id.hindi_set_three);
        mHindiButton3.setOnClickListener(this);
        mHindiButton4 = (Button)  findViewById(R.id.hindi_set_four);
        mHindiButton4.setOnClickListener(this);
        mHindiButton5 = (Button)  findViewById(R.id.hindi_set_five);
        mHindiButton5.setOnClickListener(this);

        mPunjabiButton1 = (Button) findViewById(R.id.punjabi_set_one);
        mPunjabiButton1.setOnClickListener(this);
        mPunjabiButton2 = (Button) findViewById(R.id.punjabi_set_two);
        mPunjabiButton2.setOnClickListener(this);
        mPunjabiButton3 = (Button) findViewById(R.id.punjabi_set_three);
        mPunjabiButton3.setOnClickListener(this);
        mPunjabiButton4 = (Button) findViewById(R.id.punjabi_set_four);
        mPunjabiButton4.setOnClickListener(this);
        mPunjabiButton5 = (Button) findViewById(R.id.punjabi_set_five);
        mPunjabiButton5.setOnClickListener(this);



    }

    /**
     * Matches by reference equality, not by id, so the branch order does not matter as long as
     * each field points to a distinct button; a view that matches none of the fifteen fields falls
     * through and nothing starts.
     */
    @Override
    public void onClick(View v) {

        if (v == mEnglishButton1){
            // Explicit intent with no extras, so the target activity decides which set to show
            // purely by its class; for example, the first English button opens
            // DoubleFragmentSetOneActivity.
            Intent intent = new Intent(this, DoubleFragmentSetOneActivity.class);
            startActivity(intent);}
        else if (v == mEnglishButton2){
            Intent intent = new Intent(this, DoubleFragmentSetTwoActivity.class);
            startActivity(intent);}
        else if (v == mEnglishButton3){
            Intent intent = new Intent(this, DoubleFragmentSetThreeActivity.class);
            startActivity(intent);}
        else if (v == mEnglishButton4){
            Intent intent = new Intent(this, DoubleFragmentSetFourActivity.class);
            startActivity(intent);}
        else if (v == mEnglishButton5){
            Intent intent = new Intent(this, DoubleFragmentSetFiveActivity.class);
            startActivity(intent);}

        else if(v == mHindiButton1) {
            Intent intent = new Intent(this, DoubleFragmentHindiOneActivity.class);
            startActivity(intent);
        } else if(v == mHindiButton2) {
            Intent intent = new Intent(this, DoubleFragmentHindiTwoActivity.class);
            startActivity(intent);
        } else if(v == mHindiButton3) {
            Intent intent = new Intent(this, DoubleFragmentHindiThreeActivity.class);
            startActivity(intent);
        } else if(v == mHindiButton4) {
            Intent intent = new Intent(this, DoubleFragmentHindiFourActivity.class);
            startActivity(intent);
        } else if(v == mHindiButton5) {
            Intent intent = new Intent(this, DoubleFragmentHindiFiveActivity.class);
            startActivity(intent);
        }

        else if(v == mPunjabiButton1) {
            Intent intent = new Intent(this, DoubleFragmentPunjabiOneActivity.class);
            startActivity(intent);
        } else if(v == mPunjabiButton2) {
            Intent intent = new Intent(this, DoubleFragmentPunjabiTwoActivity.class);
            startActivity(intent);
        } else if(v == mPunjabiButton3) {
            Intent intent = new Intent(this, DoubleFragmentPunjabiThreeActivity.class);
            startActivity(intent);
        } else if(v == mPunjabiButton4) {
            Intent intent = new Intent(this, DoubleFragmentPunjabiFourActivity.class);
            startActivity(intent);
        } else if(v == mPunjabiButton5) {
            Intent intent = new Intent(this, DoubleFragmentPunjabiFiveActivity.class);
            startActivity(intent);
        }

    }

}
