/*
 * Declares the Dagger component tree for the app as abstract nested types plus the modules that
 * link parents to children. SingletonC is the root and creates ActivityRetainedC and ServiceC.
 * ActivityRetainedC creates ActivityC and ViewModelC, ActivityC creates FragmentC and ViewC, and
 * FragmentC creates ViewWithFragmentC. Each link comes from a small module whose subcomponents
 * attribute names the child and whose @Binds maps the child's Builder to the matching Hilt builder
 * interface. Bindings flow only downward: a child sees its ancestors' bindings, but a parent
 * cannot see a child's.
 */
package com.torteren.contacts.callhistory;

import com.torteren.contacts.callhistory.presentation.activities.ContactDetailsActivity_GeneratedInjector;
import com.torteren.contacts.callhistory.presentation.activities.DialPadActivity_GeneratedInjector;
import com.torteren.contacts.callhistory.presentation.activities.MainActivity_GeneratedInjector;
import com.torteren.contacts.callhistory.presentation.activities.SelectedContactHistoryActivity_GeneratedInjector;
import com.torteren.contacts.callhistory.presentation.dependancies.BasicModule;
import com.torteren.contacts.callhistory.presentation.dependancies.RetrofitModule;
import com.torteren.contacts.callhistory.presentation.forCallAnalytics.CallAnalyticsActivity_GeneratedInjector;
import com.torteren.contacts.callhistory.presentation.forCallAnalytics.DialogReportActivity_GeneratedInjector;
import com.torteren.contacts.callhistory.presentation.forCallerScreen.activity.AddCallActivity_GeneratedInjector;
import com.torteren.contacts.callhistory.presentation.forCallerScreen.activity.AfterCallScreenActivity_GeneratedInjector;
import com.torteren.contacts.callhistory.presentation.forCallerScreen.activity.CallActivity_GeneratedInjector;
import com.torteren.contacts.callhistory.presentation.forCallerScreen.activity.CallBackActivity_GeneratedInjector;
import com.torteren.contacts.callhistory.presentation.forSettings.activity.CallBlockerActivity_GeneratedInjector;
import com.torteren.contacts.callhistory.presentation.forSettings.activity.CallButtonActivity_GeneratedInjector;
import com.torteren.contacts.callhistory.presentation.forSettings.activity.FakeCallCallerInfoActivity_GeneratedInjector;
import com.torteren.contacts.callhistory.presentation.forSettings.activity.FakeCallSystemRingtoneListActivity_GeneratedInjector;
import com.torteren.contacts.callhistory.presentation.forSettings.activity.ManageSpeedDialActivity_GeneratedInjector;
import com.torteren.contacts.callhistory.presentation.forSettings.activity.QuickResponseActivity_GeneratedInjector;
import com.torteren.contacts.callhistory.presentation.forSettings.activity.RingtoneActivity_GeneratedInjector;
import com.torteren.contacts.callhistory.presentation.forSettings.activity.SettingWallpaperActivity_GeneratedInjector;
import com.torteren.contacts.callhistory.presentation.forSettings.fragments.PhotoWallpaperFragment_GeneratedInjector;
import com.torteren.contacts.callhistory.presentation.forSettings.fragments.VideoWallpaperFragment_GeneratedInjector;
import com.torteren.contacts.callhistory.presentation.fragments.DialPadFragment_GeneratedInjector;
import com.torteren.contacts.callhistory.presentation.viewmodels.AfterCallViewModel_HiltModules;
import com.torteren.contacts.callhistory.presentation.viewmodels.AudioListViewModel_HiltModules;
import com.torteren.contacts.callhistory.presentation.viewmodels.CallBackViewModel_HiltModules;
import com.torteren.contacts.callhistory.presentation.viewmodels.ContactDetailsViewModel_HiltModules;
import com.torteren.contacts.callhistory.presentation.viewmodels.LoadCallLogViewModel_HiltModules;
import com.torteren.contacts.callhistory.presentation.viewmodels.LoadContactViewModel_HiltModules;
import com.torteren.contacts.callhistory.presentation.viewmodels.QuickResponseViewModel_HiltModules;
import com.torteren.contacts.callhistory.presentation.viewmodels.forWallpaper.BlockContactViewModel_HiltModules;
import com.torteren.contacts.callhistory.presentation.viewmodels.forWallpaper.WallpaperViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * A collection of components to be used in the application.
 */
public final class ContactApp_HiltComponents {
  /**
   * Private constructor: the outer class is never instantiated and serves only as a namespace for
   * the nested types.
   */
  private ContactApp_HiltComponents() {
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          BasicModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          RetrofitModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements ContactApp_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Child of SingletonC that outlives a single activity instance, so state here survives activity
   * recreation. The nine ViewModel KeyModules here pair one-to-one with the nine BindsModules in
   * ViewModelC. A ViewModel listed in one place but not the other will not be resolved by the Hilt
   * factory. HiltWrapper_SavedStateHandleModule supplies a SavedStateHandle, and the two builder
   * modules make ActivityC and ViewModelC its children.
   */
  @Subcomponent(
      modules = {
          AfterCallViewModel_HiltModules.KeyModule.class,
          AudioListViewModel_HiltModules.KeyModule.class,
          BlockContactViewModel_HiltModules.KeyModule.class,
          CallBackViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          ContactDetailsViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          LoadCallLogViewModel_HiltModules.KeyModule.class,
          LoadContactViewModel_HiltModules.KeyModule.class,
          QuickResponseViewModel_HiltModules.KeyModule.class,
          WallpaperViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // ActivityRetainedCBuilderModule binds this Builder to ActivityRetainedComponentBuilder, so
    // SingletonC can hand it out through the builder entry point without naming this concrete
    // type.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * One instance per activity, created from ActivityRetainedC. Only the eighteen activities whose
   * injector interfaces appear here can have members injected, so a new activity must be added to
   * this list. The DefaultViewModelFactories and ViewModelFactory entry points let an activity
   * obtain the factory that builds ViewModelC instances. FragmentCBuilderModule and
   * ViewCBuilderModule make FragmentC and ViewC its children.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements ContactDetailsActivity_GeneratedInjector,
      DialPadActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      SelectedContactHistoryActivity_GeneratedInjector,
      CallAnalyticsActivity_GeneratedInjector,
      DialogReportActivity_GeneratedInjector,
      AddCallActivity_GeneratedInjector,
      AfterCallScreenActivity_GeneratedInjector,
      CallActivity_GeneratedInjector,
      CallBackActivity_GeneratedInjector,
      CallBlockerActivity_GeneratedInjector,
      CallButtonActivity_GeneratedInjector,
      FakeCallCallerInfoActivity_GeneratedInjector,
      FakeCallSystemRingtoneListActivity_GeneratedInjector,
      ManageSpeedDialActivity_GeneratedInjector,
      QuickResponseActivity_GeneratedInjector,
      RingtoneActivity_GeneratedInjector,
      SettingWallpaperActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Bound to ActivityComponentBuilder by ActivityCBuilderModule, which ActivityRetainedC
    // installs, so each activity asks its retained parent for this builder.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Built by the Hilt ViewModel factory when a ViewModel is requested. Its BindsModules supply the
   * ViewModel instances. As a child of ActivityRetainedC it can use singleton and retained
   * bindings, but nothing from ActivityC, so a ViewModel cannot depend on activity-scoped objects.
   */
  @Subcomponent(
      modules = {
          AfterCallViewModel_HiltModules.BindsModule.class,
          AudioListViewModel_HiltModules.BindsModule.class,
          BlockContactViewModel_HiltModules.BindsModule.class,
          CallBackViewModel_HiltModules.BindsModule.class,
          ContactDetailsViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          LoadCallLogViewModel_HiltModules.BindsModule.class,
          LoadContactViewModel_HiltModules.BindsModule.class,
          QuickResponseViewModel_HiltModules.BindsModule.class,
          WallpaperViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Bound to ViewModelComponentBuilder by ViewModelCBuilderModule, which ActivityRetainedC
    // installs.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Child of SingletonC with no modules and no injector interfaces, so it offers only root
   * bindings and no inject method for any service class.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    /**
     * Bound to ServiceComponentBuilder by ServiceCBuilderModule on the root;
     * ServiceComponentManager reaches it through SingletonC's entry point.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Child of ActivityC for views attached directly to an activity. It adds no modules and no
   * injectors, so it exposes only activity-level and higher bindings.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * Bound to ViewComponentBuilder by ViewCBuilderModule, which ActivityC installs.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Child of FragmentC for views hosted in a fragment. It can therefore see fragment bindings,
   * unlike ViewC, but adds none of its own.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Bound to ViewWithFragmentComponentBuilder by ViewWithFragmentCBuilderModule, which FragmentC
     * installs.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * One instance per fragment, created from ActivityC. Only the three fragments whose injector
   * interfaces are listed can be injected. Installing ViewWithFragmentCBuilderModule makes
   * ViewWithFragmentC its child, which ViewComponentManager reaches through the builder entry
   * point.
   */
  @Subcomponent(modules = ViewWithFragmentCBuilderModule.class)
  public abstract static class FragmentC implements PhotoWallpaperFragment_GeneratedInjector,
      VideoWallpaperFragment_GeneratedInjector,
      DialPadFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Bound to FragmentComponentBuilder by FragmentCBuilderModule, which ActivityC installs.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  @dagger.Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, making FragmentC its child.
   */
  @dagger.Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, making ViewC its child.
   */
  @dagger.Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, so ViewModels are created below the retained scope rather than
   * below an activity.
   */
  @dagger.Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, making ActivityC its child.
   */
  @dagger.Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed by SingletonC, making ActivityRetainedC a direct child of the root.
   */
  @dagger.Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed by SingletonC, making ServiceC a direct child of the root.
   */
  @dagger.Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
