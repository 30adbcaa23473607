/*
 * Dagger component that injects LoginActivity, takes the Context when it is created and binds
 * IPresentationService to PresentationService.
 */
package com.cyrabex.nearmcht.main;

import android.content.Context;

import com.cyrabex.essential.component.service.presentation.IPresentationService;
import com.cyrabex.essential.component.service.presentation.PresentationService;
import com.cyrabex.nearmcht.main.activity.LoginActivity;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Component;
import dagger.Module;

import javax.inject.Singleton;

/**
 * The singleton scope is per component instance; LoginActivity builds a new one in each onCreate,
 * so AccountDatabase is shared only within that one.
 */
@Singleton
@Component(modules = MainComponent.ServiceModule.class)
public interface MainComponent {

    void inject(LoginActivity activity);

    @Component.Factory
    interface Factory {
        MainComponent create(@BindsInstance Context context);
    }

    @Module
    abstract class ServiceModule {
        @Binds
        abstract IPresentationService presentationService(PresentationService service);
    }
}
