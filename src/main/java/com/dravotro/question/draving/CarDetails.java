/*
 * Shows a single car-sale listing read from the Realtime Database node SellPost/data, with an
 * image slider filled from the Firestore Slider collection, and lets the user contact the seller
 * by chat or by phone. onCreate binds the views, starts the slider load and attaches a value
 * listener. That listener's callback fills the labels and stores the seller number in Mobile. The
 * chat and call handlers both read Mobile, so they can only reach the seller after the first
 * callback has run. The call path may go through a runtime permission request that re-enters
 * makePhoneCall from onRequestPermissionsResult, and onDestroy detaches the listener that onCreate
 * attached.
 */
package com.dravotro.question.draving;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Objects;

public class CarDetails extends AppCompatActivity  {

    private TextView Whatsapp,Phone;
    private TextView Brand,Price,Fual,Engine,Kilometer,Modelyear,Registration,Serial,Transmission,Dis,Date,Location;

    private SliderView sliderView;
    private ArrayList<SliderData> sliderDataArrayList;
    private SliderAdapter adapter;


    /**
     * Seller number taken from the listing's mobile child and shared by messagchat and
     * makePhoneCall; it is replaced on every data change and is "" when the child is missing.
     */
    String Mobile;

    /**
     * Request code passed to requestPermissions and checked again in onRequestPermissionsResult to
     * recognise the CALL_PHONE answer.
     */
    private static final int REQUEST_CALL = 1 ;


    private DatabaseReference reff;
    private DatabaseReference databaseReference;
    /**
     * Holds the listener returned by addValueEventListener so that onDestroy can remove exactly
     * this one from reff.
     */
    private ValueEventListener valueEventListener;



    FirebaseFirestore db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sellcar);

        Whatsapp = findViewById(R.id.whatsapp);
        Phone = findViewById(R.id.phone);


        Brand = findViewById(R.id.brand);
        Engine = findViewById(R.id.engine);
        Fual = findViewById(R.id.fual);
        Price = findViewById(R.id.price);
        Kilometer = findViewById(R.id.Kilometer);
        Modelyear = findViewById(R.id.modelyear);
        Registration = findViewById(R.id.registration);
        Serial = findViewById(R.id.serial);
        Transmission = findViewById(R.id.transmission);
        Dis = findViewById(R.id.dis);
        Date = findViewById(R.id.date);
        Location = findViewById(R.id.location);


        sliderDataArrayList = new ArrayList<>();
        sliderView = findViewById(R.id.slider);


        db = FirebaseFirestore.getInstance();
        // The slider query runs asynchronously alongside the listing listener, so the images and
        // the labels can arrive in either order.
        loadImages();






        Whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messagchat();
            }
        });

        Phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makePhoneCall();
            }
        });




        reff = FirebaseDatabase.getInstance().getReference().child("SellPost").child("data");
        // Asks the Firebase client to keep a local copy of this node synced, so the listing can
        // still be shown from cache when there is no connection.
        reff.keepSynced(true);

        // Fires once with the current data and again after every change to SellPost/data, so the
        // labels follow the latest stored listing.
        valueEventListener = reff.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                String brand;
                String price;
                String dis;
                String engine;
                String fual;
                String kilometer;
                String modelyear;
                String registration;
                String serial;
                String transmission;
                String location;
                String date;





                // Objects.toString turns a missing child (a null value) into "" and a non-string
                // value such as a number into its text, so setText never receives null.
                brand = Objects.toString(dataSnapshot.child("brand").getValue(), "");
                price = Objects.toString(dataSnapshot.child("price").getValue(), "");
                dis = Objects.toString(dataSnapshot.child("dis").getValue(), "");
                engine = Objects.toString(dataSnapshot.child("engine").getValue(), "");
                fual = Objects.toString(dataSnapshot.child("fual").getValue(), "");
                kilometer = Objects.toString(dataSnapshot.child("kilometer").getValue(), "");
                Mobile = Objects.toString(dataSnapshot.child("mobile").getValue(), "");
                modelyear = Objects.toString(dataSnapshot.child("modelyear").getValue(), "");
                registration = Objects.toString(dataSnapshot.child("registration").getValue(), "");
                serial = Objects.toString(dataSnapshot.child("serial").getValue(), "");
                transmission = Objects.toString(dataSnapshot.child("transmission").getValue(), "");
                location = Objects.toString(dataSnapshot.child("location").getValue(), "");
                date = Objects.toString(dataSnapshot.child("date").getValue(), "");

                // Replaces the stored timestamp with a relative phrase; if the stored text does
                // not match the expected pattern, the date label ends up empty.
                date = caulatetime(date);



                Brand.setText(brand);
                // Each label below joins a fixed prefix with the raw value, so an empty value
                // still shows the prefix on its own.
                Price.setText("\u09f3 "+price);
                Date.setText(date);
                Dis.setText(dis);
                Engine.setText("\u0987\u099e\u09cd\u099c\u09bf\u09a8 \u0995\u09cd\u09b7\u09ae\u09a4\u09be\u0983 "+engine);
                Fual.setText("\u09ab\u09c1\u09af\u09bc\u09c7\u09b2 \u099f\u09be\u0987\u09aa\u0983 "+fual);
                Kilometer.setText("\u0995\u09bf\u09b2\u09cb\u09ae\u09bf\u099f\u09be\u09b0\u0983 "+kilometer);
                Modelyear.setText("\u09ae\u09a1\u09c7\u09b2 \u0987\u09df\u09be\u09b0\u0983 "+modelyear);
                Registration.setText("\u09b0\u09c7\u099c\u09bf\u09b8\u09cd\u099f\u09cd\u09b0\u09c7\u09b6\u09a8 \u09b8\u09be\u09b2\u0983 "+registration);
                Serial.setText("\u09b8\u09bf\u09b0\u09bf\u09df\u09be\u09b2\u0983 "+serial);
                Transmission.setText("\u099f\u09cd\u09b0\u09be\u09a8\u09cd\u09b8\u09ae\u09bf\u09b6\u09a8\u0983 "+transmission);
                Location.setText(location);

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });






    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the listener would stay attached to the reference and keep receiving
        // updates for a finished activity.
        reff.removeEventListener(valueEventListener);
    }

    /**
     * Parses the text with the pattern yyyy-MM-dd HH:mm:ss in the device's default time zone, then
     * asks DateUtils for a phrase relative to now with minute resolution. For example, a time 5
     * minutes before now gives "5 minutes ago" in an English locale. Any ParseException, including
     * one for "", leaves the result as "".
     */
    private String caulatetime(String m) {

        String currentDateandTime="";

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


        try {
            java.util.Date date = sdf.parse(m);
            long time = date.getTime();
            long now = System.currentTimeMillis();
            CharSequence dateValue = DateUtils.getRelativeTimeSpanString(time, now, DateUtils.MINUTE_IN_MILLIS);

            currentDateandTime = dateValue+"";


        } catch (ParseException e) {
            e.printStackTrace();
        }

        return currentDateandTime;
    }


    /**
     * Fetches the Slider collection once and copies only each document's image URL into a new
     * SliderData appended to sliderDataArrayList. After each document the adapter is rebuilt over
     * the whole list and the slider is set up again to cycle back and forth every 4 seconds, so it
     * ends up covering all the images. An empty collection leaves the slider with no adapter, and
     * a failed query only shows a toast.
     */
    private void loadImages() {


        db.collection("Slider")
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {

                        for (QueryDocumentSnapshot doc : queryDocumentSnapshots) {
                            SliderData sliderData= doc.toObject(SliderData.class);
                            SliderData slider=new SliderData();

                            slider.setImgUrl(sliderData.getImgUrl());

                            sliderDataArrayList.add(slider);
                            adapter = new SliderAdapter(CarDetails.this,sliderDataArrayList);
                            sliderView.setSliderAdapter(adapter);
                            sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                            sliderView.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH);
                            sliderView.setScrollTimeInSec(4);
                            sliderView.setAutoCycle(true);
                            sliderView.startAutoCycle();
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Toast.makeText(CarDetails.this, "Fail to load slider data..", Toast.LENGTH_SHORT).show();
                    }
                });


    }

    /**
     * Checks the number first and then whether the messaging app is installed. When both are
     * present it opens a view intent whose link carries Mobile after a fixed +88 prefix, together
     * with a fixed greeting.
     */
    private void messagchat() {
        boolean isWhatsappInstalled = isWhatappInstalled();
        if (Mobile == null || Mobile.trim().length() == 0) {
            Toast.makeText(this, "Enter Phone Number", Toast.LENGTH_SHORT).show();
        } else if (isWhatsappInstalled) {
            Intent sendIntents = new Intent(Intent.ACTION_VIEW);
            sendIntents.setData(Uri.parse("https://api.whatsapp.com/send?phone=+88" + Mobile + "&text=Hello"));
            startActivity(sendIntents);
        } else {
            Toast.makeText(this, "Whatsapp is not installed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The app counts as installed when the package manager finds the com.whatsapp package;
     * NameNotFoundException is the only signal that it is absent.
     */
    private boolean isWhatappInstalled() {
        PackageManager packageManager = getPackageManager();
        boolean is_installed;
        try {
            packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            is_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            is_installed = false;
        }

        return is_installed;
    }


    /**
     * Without a CALL_PHONE grant this only asks for the permission and returns. The call is placed
     * on a later pass, either through another tap or through the re-entry from
     * onRequestPermissionsResult. ACTION_CALL dials at once and does not stop in the dialer.
     */
    private void makePhoneCall() {
        String number = Mobile;
        // Mobile stays null until the listing has loaded
        if (number != null && number.trim().length() > 0) {

            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CALL_PHONE) !=
                    PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);

            } else {
                String dial = "tel:" + number;
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
            }

        } else {
            Toast.makeText(this, "Enter Phone Number", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CALL) {

            // An empty grantResults array, which happens when the request is interrupted, is
            // treated as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                makePhoneCall();
            } else {
                Toast.makeText(this, "Permission DENIED", Toast.LENGTH_SHORT).show();
            }
        }

    }


}
