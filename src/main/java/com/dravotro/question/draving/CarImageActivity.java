/*
 * Shows an image slider filled from the Firestore Slider collection. onCreate sets the layout,
 * prepares the empty list and starts loadImages. Its success callback adds each document's image
 * URL to the list and binds the adapter again, while a failed query only shows a toast.
 */
package com.dravotro.question.draving;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;

public class CarImageActivity extends AppCompatActivity {



    private static final int REQUEST_CALL = 1 ;

    private SliderView sliderView;
    private ArrayList<SliderData> sliderDataArrayList;
    private SliderAdapter adapter;


    FirebaseFirestore db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_image);


        sliderDataArrayList = new ArrayList<>();
        sliderView = findViewById(R.id.slider);


        db = FirebaseFirestore.getInstance();
        loadImages();






    }
    /**
     * Each document adds one SliderData that holds only its image URL, and the adapter is
     * recreated over the whole list after each one, so the slider ends up showing every image.
     * Only the transform animation and the back-and-forth direction are set here; no scroll
     * interval is set and auto cycling is never started.
     */
    private void loadImages() {


        db.collection("Slider")
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {

                        // An empty collection adds nothing and leaves the slider with no adapter.
                        for (QueryDocumentSnapshot doc : queryDocumentSnapshots) {
                            SliderData sliderData= doc.toObject(SliderData.class);
                            SliderData slider=new SliderData();

                            slider.setImgUrl(sliderData.getImgUrl());

                            sliderDataArrayList.add(slider);
                            adapter = new SliderAdapter(CarImageActivity.this,sliderDataArrayList);
                            sliderView.setSliderAdapter(adapter);
                            sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                            sliderView.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH);

                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Toast.makeText(CarImageActivity.this, "Fail to load slider data..", Toast.LENGTH_SHORT).show();
                    }
                });


    }


}
