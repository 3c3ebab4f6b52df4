// Stand-in for Play services' SupportMapFragment: starts the renderer when created and hands its map to each waiting callback.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import callbacks.MapReadyCallbackImpl;

import com.google.android.gms.maps.internal.MapRenderer;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import delegates.ParcelCodec;

import maps.CameraUpdateFactoryProxy;
import maps.MapFragmentProxy;

import mapsupport.MapFragmentDelegate;
import mapsupport.MapFragmentLifecycle;
import com.google.android.gms.maps.OnMapReadyCallback;

public class SupportMapFragment extends Fragment {
    public final MapFragmentLifecycle mapLifecycle = new MapFragmentLifecycle();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CameraUpdateFactory.delegate = new CameraUpdateFactoryProxy(new MapRenderer.CameraUpdateFactoryBinder());
        MapFragmentProxy remote = new MapFragmentProxy(new MapRenderer.FragmentBinder());
        mapLifecycle.delegate = new MapFragmentDelegate(remote);
        for (OnMapReadyCallback callback : mapLifecycle.pendingCallbacks) {
            try {
                Parcel data = remote.obtainRequest();
                ParcelCodec.writeBinder(data, new MapReadyCallbackImpl(callback));
                remote.transactVoid(data, 12);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
        mapLifecycle.pendingCallbacks.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns a blank View, unlike Play services, whose fragment returns the view of the map
        // it draws.
        return new View(getActivity());
    }
}
