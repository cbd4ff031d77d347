/*
 * Robolectric shadow for MapView whose getMapAsync builds a new TestMap, stores it in the static
 * field, and posts a callback that hands the caller a real GoogleMap over the TestMap's proxy
 * delegate. TestMap answers each IGoogleMapDelegate call through reflection. It records added
 * markers, keeps a camera position, and stores listeners by setter name so a test can fire them
 * later. It also derives a square visible region from the camera. Its constructor points the
 * static delegates of the camera-update and icon factories at proxies of itself. TestMarker keeps
 * a marker's tag, and plain gives identity equality and zero values for every other call.
 */
package com.calmenex.powerlink.patrosoft.ui;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plays the part of Google Play services, which is absent under Robolectric, for the real Maps library:
 * MapView hands onMapReady a real GoogleMap over a test IGoogleMapDelegate (a {@link TestMap}).
 * Use with @Config(shadows = ShadowMapView.class, instrumentedPackages = "com.google.android.gms.maps").
 */
@Implements(MapView.class)
public class ShadowMapView extends ShadowViewGroup {

    /** The map handed to the last getMapAsync (static: a test clears it before it opens a map). */
    public static TestMap map;

    /**
     * Posting to the main looper means onMapReady runs only when the test idles that looper, not
     * inside getMapAsync. The static map field is already set by then, so a test can reach it
     * first.
     */
    @Implementation
    protected void getMapAsync(OnMapReadyCallback callback) {
        // The local copy binds the posted lambda to this call's TestMap, even if a later
        // getMapAsync replaces the static field before the post runs.
        TestMap handed = map = new TestMap();
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(new GoogleMap(handed.delegate)));
    }

    /**
     * Records the markers and the camera. The view shows the camera target +- 360/2^zoom degrees; camera
     * updates and icons are wrapped as the CameraPosition and the resource id they were made from.
     */
    public static class TestMap implements InvocationHandler {
        public final List<MarkerOptions> markers = new ArrayList<>();
        /**
         * The starting camera is (0, 0) at zoom 2, so the visible region before any move spans ±90
         * degrees (360 / 2^2) around the target.
         */
        public CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(0, 0), 2);
        /**
         * Same order and indices as markers; each entry is the proxy that addMarker returned for
         * that marker.
         */
        final List<Object> markerDelegates = new ArrayList<>();
        /**
         * Keyed by the setter's name, such as setOnMapClickListener, with the value [listener
         * interface type, listener]. A second call to the same setter replaces the entry.
         */
        final Map<String, Object[]> listeners = new HashMap<>();
        final IGoogleMapDelegate delegate = proxy(IGoogleMapDelegate.class, this);

        TestMap() {
            // Play services gives the factories their delegates when the maps are initialised.
            try {
                // Each factory method that takes exactly one interface parameter is called with a
                // proxy of that interface backed by this map. Later factory calls therefore reach
                // invoke. Each new TestMap replaces these static delegates, so factories always
                // answer through the newest map.
                for (Class<?> factory : new Class<?>[]{CameraUpdateFactory.class, BitmapDescriptorFactory.class}) {
                    for (Method m : factory.getMethods()) {
                        if (m.getParameterCount() == 1 && m.getParameterTypes()[0].isInterface()) {
                            m.invoke(null, proxy(m.getParameterTypes()[0], this));
                        }
                    }
                }
            } catch (ReflectiveOperationException e) {
                // Reflection failures become an AssertionError, so the test fails without callers
                // declaring checked exceptions.
                throw new AssertionError(e);
            }
        }

        /** The camera stops moving, as the map reports after an animation or the user's pan. */
        public void cameraIdle() {
            // The map code must have registered the listener through that setter first; otherwise
            // listeners.get returns null and fire throws a NullPointerException.
            fire("setOnCameraIdleListener");
        }

        public void clickInfoWindow(int marker) {
            // The index is the position in addMarker order. The listener receives that marker's
            // proxy delegate, not its options.
            fire("setOnInfoWindowClickListener", markerDelegates.get(marker));
        }

        public void click(LatLng point) {
            fire("setOnMapClickListener", point);
        }

        public MarkerOptions marker(String title) {
            // Returns the first marker whose title equals the given one, or null if none does. A
            // null title throws.
            return markers.stream().filter(m -> title.equals(m.getTitle())).findFirst().orElse(null);
        }

        public static int icon(MarkerOptions marker) {
            // The descriptor's wrapper is unwrapped to whatever the icon factory was called with.
            // Only icons made from a resource id unwrap to an Integer; any other icon makes the
            // cast fail.
            return (Integer) ObjectWrapper.unwrap(marker.getIcon().zza());
        }

        private void fire(String setter, Object... args) {
            Object[] listener = listeners.get(setter);
            try {
                ((Class<?>) listener[0]).getDeclaredMethods()[0].invoke(listener[1], args);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }

        @Override
        public Object invoke(Object proxy, Method m, Object[] a) {
            String name = m.getName();
            // t and d are computed on every call but used only for getVisibleRegion. For example,
            // zoom 10 gives d = 360 / 1024 ≈ 0.3516 degrees.
            LatLng t = camera.target;
            double d = 360 / Math.pow(2, camera.zoom);
            if (name.startsWith("setOn")) {
                // Any setter whose name starts with setOn is stored rather than called. Its
                // declared parameter type is kept so fire can find the callback method.
                listeners.put(name, new Object[]{m.getParameterTypes()[0], a[0]});
            } else if (name.equals("addMarker")) {
                markers.add((MarkerOptions) a[0]);
                // Each marker gets its own TestMarker behind a proxy of addMarker's return type,
                // so every marker keeps a separate tag.
                markerDelegates.add(proxy(m.getReturnType(), new TestMarker()));
                return markerDelegates.get(markerDelegates.size() - 1);
            } else if (name.equals("animateCamera") || name.equals("moveCamera")) {
                // Both calls set the camera at once and fire no idle listener; a test calls
                // cameraIdle itself when it needs one.
                camera = (CameraPosition) ObjectWrapper.unwrap((IObjectWrapper) a[0]);
            } else if (name.equals("getCameraPosition")) {
                return camera;
            } else if (name.equals("getProjection")) {
                // The projection proxy shares this handler, so its getVisibleRegion call reaches
                // the branch below.
                return proxy(m.getReturnType(), this);
            } else if (name.equals("getVisibleRegion")) {
                // Example: a target of (15, 75) at zoom 10 gives a southwest corner of (14.6484,
                // 74.6484) and a northeast corner of (15.3516, 75.3516).
                LatLngBounds b = new LatLngBounds(new LatLng(t.latitude - d, t.longitude - d), new LatLng(t.latitude + d, t.longitude + d));
                // Arguments run near-left, near-right, far-left, far-right, then bounds.
                // Near-right is the south-east corner and far-left is the north-west corner.
                return new VisibleRegion(b.southwest, new LatLng(b.southwest.latitude, b.northeast.longitude),
                        new LatLng(b.northeast.latitude, b.southwest.longitude), b.northeast, b);
            } else if (m.getReturnType() == IObjectWrapper.class && a != null && a.length == 1) {
                // Reached by factory delegate calls with one argument, such as a camera update or
                // a resource icon. The argument is wrapped unchanged, so it can be unwrapped
                // later.
                return ObjectWrapper.wrap(a[0]);
            }
            return plain(proxy, m, a);
        }
    }

    /** A marker's delegate: keeps the tag. */
    static class TestMarker implements InvocationHandler {
        /**
         * Null until the marker's tag is first set.
         */
        IObjectWrapper tag;

        @Override
        public Object invoke(Object proxy, Method m, Object[] a) {
            // Any marker method that returns a wrapper is treated as the tag getter. Any void
            // method with a single wrapper argument is treated as the tag setter.
            if (m.getReturnType() == IObjectWrapper.class) {
                return tag;
            } else if (m.getReturnType() == void.class && a != null && a.length == 1 && a[0] instanceof IObjectWrapper) {
                tag = (IObjectWrapper) a[0];
            }
            return plain(proxy, m, a);
        }
    }

    @SuppressWarnings("unchecked")
    static <T> T proxy(Class<T> type, InvocationHandler handler) {
        // The proxy is defined in the interface's own class loader and implements only that
        // interface.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
    }

    /** Identity for equals/hashCode, else the type's zero. */
    static Object plain(Object proxy, Method m, Object[] a) {
        Class<?> r = m.getReturnType();
        if (r == boolean.class) {
            // Any boolean method answers true only when its one argument is this same proxy, so
            // equals works by identity.
            return a != null && a.length == 1 && a[0] == proxy;
        } else if (r == int.class) {
            // Any int method returns the proxy's identity hash, which keeps it consistent with the
            // identity equals above.
            return System.identityHashCode(proxy);
        } else if (r == float.class) {
            return 0f;
        } else if (r == long.class) {
            return 0L;
        } else if (r == double.class) {
            return 0d;
        }
        // Strings come back empty; every other object type, and void, comes back null.
        return r == String.class ? "" : null;
    }
}
