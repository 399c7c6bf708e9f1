/*
 * Creates MainViewModel instances for a ViewModelProvider from a stored repository and context;
 * any other requested class is rejected with IllegalArgumentException.
 */
package f2;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lanvitor.wozainaar.data.LocationRepository;

import kotlin.jvm.internal.Intrinsics;

public final class LocationViewModelFactory implements ViewModelProvider.Factory {
    public final LocationRepository repository;
    public final Context context;

    public LocationViewModelFactory(LocationRepository locationRepository, Context context) {
        Intrinsics.checkNotNullParameter(locationRepository, "repository");
        this.repository = locationRepository;
        this.context = context;
    }

    @Override
    public final ViewModel create(Class cls) {
        // The test is cls.isAssignableFrom(MainViewModel.class), so a request for MainViewModel or
        // any supertype of it, such as ViewModel itself, passes and receives a MainViewModel.
        if (!cls.isAssignableFrom(MainViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel: " + cls.getName());
        }
        Context context = this.context;
        LocationRepository locationRepository = this.repository;
        return new MainViewModel(locationRepository, context);
    }
}
