/*
 * Shows a scrollable list of stores next to a Google map and connects the two. onCreate inflates
 * the view binding, builds the adapter and its click callbacks, checks the coarse location
 * permission, then gets the view model and asks it for the store list. The map is loaded only
 * after that permission check: at once if the permission is already held, otherwise from the
 * permission result. gmap and modelList are the shared state: whichever of the list or the map
 * shows up second is the one that places the markers.
 */
package com.draveria.mobile.views.storelocation

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.draveria.mobile.R
import com.draveria.mobile.analytics.TrackAnalytics
import com.draveria.mobile.databinding.ActivityStoreLocationBinding
import com.draveria.mobile.injection.IInjector
import com.draveria.mobile.injection.Injector
import com.draveria.mobile.viewmodel.factories.ViewModelFactory
import com.draveria.mobile.views.common.BaseActivity
import com.draveria.mobile.views.storelocation.model.StoreLocationModel
import com.draveria.mobile.views.storelocation.viewModel.StoreLocationViewModel
import androidx.lifecycle.ViewModelProvider
import java.util.Locale

/**
 * Lists stores and shows them on a map. Markers are placed in onMapReady from the list held in
 * modelList, or when the list arrives if the map is already ready.
 */
class StoreLocationActivity : BaseActivity(), OnMapReadyCallback,
    LocationListener {
    /**
     * Null until onMapReady runs, so every callback that uses the map first checks it or uses a
     * safe call.
     */
    private var gmap: GoogleMap? = null
    private var fusedLocationClient: FusedLocationProviderClient? = null
    private var storeLocationViewModel: StoreLocationViewModel? = null
    /**
     * Zoom level shared by the camera move to the last known location and the camera animation to
     * a tapped store.
     */
    private val zoom = 18.0f
    var mAdapter: StoreLocationListAdapter? = null
    var lat: Double? = null
    var long: Double? = null

    /**
     * Keeps the latest list so onMapReady can place markers when the list arrived before the map.
     */
    private var modelList: StoreLocationModel? = null

    private lateinit var binding: ActivityStoreLocationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStoreLocationBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        binding.include.backButton.setOnClickListener { finish() }
        // Runs before initLiveData so the adapter exists before the first list reaches
        // dataStoreList.
        initRecyclerView()
        initLiveData()
        // Must come after initLiveData: storeLocationViewModel is null until then, and the safe
        // call would skip the request.
        loadStoreLocation()
    }

    private fun loadStoreLocation() {
        storeLocationViewModel?.getStoreLocationList("", "")
    }

    private fun initLiveData() {
        // The injector is cast to IInjector because ViewModelFactory takes that type.
        val factory = ViewModelFactory(Injector.getInjector(this) as IInjector)
        storeLocationViewModel = ViewModelProvider(this, factory)[StoreLocationViewModel::class.java]

        storeLocationViewModel?.storeLocationList()?.observe(this@StoreLocationActivity) { model -> dataStoreList(model) }

        storeLocationViewModel?.storeLocationResult()?.observe(this@StoreLocationActivity) { }
    }

    /**
     * Gives the list to the adapter for its rows and stores it. If the map is ready, it adds one
     * marker per item and keeps each Marker on its item, so onClickMarkMap can later open that
     * item's info window.
     */
    private fun dataStoreList(model: StoreLocationModel) {
        mAdapter?.setData(model)
        if (model.items != null) {
            mAdapter?.setStoreLocations(model.items)
        }
        modelList = model
        gmap?.let { map ->
            model.items?.forEach { loc ->
                val markerOptions = MarkerOptions()
                // A missing location falls back to 0.0, so an item with a null location gets a
                // marker at (0.0, 0.0).
                markerOptions.position(LatLng(loc.location?.lat ?: 0.0, loc.location?.long ?: 0.0))
                markerOptions.title(loc.title)
                loc.marker = map.addMarker(markerOptions)
            }
        }
    }

    private fun initRecyclerView() {
        mAdapter = StoreLocationListAdapter()
        binding.storeLocaRecyclerview.adapter = mAdapter
        binding.storeLocaRecyclerview.layoutManager = LinearLayoutManager(this)
        // Opens an external maps app with a loc: query. Locale.ENGLISH keeps a decimal point in
        // %f, so 13.75 becomes "13.750000" and not "13,750000", which would break the query.
        mAdapter?.onClickOpenMap = {
            val analytic = TrackAnalytics.getInstance()
            analytic?.event("", "click_open_map", "store_location",
                mutableMapOf("location_name" to it.title.toString())
            )
            val lat = it.location?.lat ?: 0.0
            val long = it.location?.long ?: 0.0
            val uri = String.format(Locale.ENGLISH, "http://maps.google.com/maps?q=loc:%f,%f", lat, long)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            startActivity(intent)
        }

        // If the markers have not been placed yet, it.marker is null and no info window opens. The
        // camera still animates to the store whenever the map is ready.
        mAdapter?.onClickMarkMap = {
            it.marker?.showInfoWindow()
            val analytic = TrackAnalytics.getInstance()
            analytic?.event("", "click_open_map", "store_location",
                mutableMapOf("location_name" to it.title.toString()))

            if (gmap != null) {
                val lat = it.location?.lat ?: 0.0
                val long = it.location?.long ?: 0.0
                val currentLatLng = LatLng(lat, long)

                gmap?.animateCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, zoom))
            }
        }

        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
        mAdapter?.onClickCall = {
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:$it")
            startActivity(intent)
        }

        // Only the coarse permission is requested, with request code 0. If it is already granted,
        // the map loads at once; otherwise loading waits for onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
            != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION), 0
            )
        } else {
            setupMap()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // setupMap runs whatever the grant result, so the map still loads after a denial. The
        // permission is checked again in onMapReady before the my-location layer is enabled.
        setupMap()
    }

    private fun setupMap() {
        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.map_fragment) as SupportMapFragment
        // The map is delivered to onMapReady on this activity.
        mapFragment.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        gmap = googleMap
        // The my-location layer is enabled when fine or coarse location is granted.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            gmap?.setMyLocationEnabled(true)
        }
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        // lastLocation can succeed with a null location when no fix is available; in that case the
        // camera stays where it is.
        fusedLocationClient?.lastLocation?.addOnSuccessListener { location ->
            if (location != null) {
                // The adapter receives the location, and setLastknowLocation redraws every row.
                mAdapter?.setLastknowLocation(location)
                val currentLatLng = LatLng(
                    location.latitude,
                    location.longitude
                )

                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, zoom))
            }
        }

        // Covers the case where the list arrived before the map, when dataStoreList found gmap
        // still null and placed no markers.
        modelList?.let { model ->

            model.items?.forEach { loc ->
                val markerOptions = MarkerOptions()
                markerOptions.position(LatLng(loc.location?.lat ?: 0.0, loc.location?.long ?: 0.0))
                markerOptions.title(loc.title)

                loc.marker = gmap?.addMarker(markerOptions)

            }

        }
    }

    override fun onLocationChanged(location: Location) {
    }

}
