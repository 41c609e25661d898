package com.torvolio.android.widget.trendingchart;

/**
 * Project view and string resources
 */
public final class R {

    public static final class IdRes {

        /**
         * View id
         */
        public static final int viewIdOne = 2131361986;

        public static final int viewIdTwo = 2131361989;

        public static final int viewIdThree = 2131362026;
        public static final int viewIdFour = 2131362602;
        public static final int viewIdFive = 2131362676;
        public static final int viewIdSix = 2131362721;
        public static final int viewIdSeven = 2131362737;
        public static final int viewIdEight = 2131362815;
        public static final int viewIdNine = 2131363123;
        public static final int viewIdTen = 2131363280;
        public static final int viewIdEleven = 2131363497;

    }

    public static final class LayoutRes {

        /**
         * Layouts
         */
        public static final int layoutIdOne = 2131559026;

        public static final int layoutIdTwo = 2131559028;

    }

    public static final class string {

        public static final int stringIdOne = 2131886927;
        public static final int stringIdTwo = 2131889420;
        public static final int stringIdThree = 2131890125;

        public static final int stringIdFour = 2131890367;

        public static final int define_AboutLibraries = 2131886500;
        public static final int define_AndroidIconics = 2131886501;
        public static final int define_fastadapter = 2131886502;
        public static final int define_int_ActionBarPullToRefresh = 2131886503;
        public static final int define_int_ActionBarSherlock = 2131886504;
        public static final int define_int_ActiveAndroid = 2131886505;
        public static final int define_int_AdjustableImageView = 2131886506;
        public static final int define_int_AndroidRandomColor = 2131886507;
        public static final int define_int_AndroidTimesSquare = 2131886508;
        public static final int define_int_AndroidViewPagerIndicator = 2131886509;
        public static final int define_int_AppCompat = 2131886510;
        public static final int define_int_Butterknife = 2131886511;
        public static final int define_int_CircleImageView = 2131886512;
        public static final int define_int_CircularImageView = 2131886513;
        public static final int define_int_ClansFloatingActionButton = 2131886514;
        public static final int define_int_Crashlytics = 2131886515;
        public static final int define_int_Crouton = 2131886516;
        public static final int define_int_Dagger = 2131886517;
        public static final int define_int_Dagger2 = 2131886518;
        public static final int define_int_ErrorView = 2131886519;
        public static final int define_int_Eventbus = 2131886520;
        public static final int define_int_FButton = 2131886521;
        public static final int define_int_Facebook = 2131886522;
        public static final int define_int_FloatingActionButton = 2131886523;
        public static final int define_int_GooglePlayServices = 2131886524;
        public static final int define_int_HoloGraphLibrary = 2131886525;
        public static final int define_int_Icepick = 2131886526;
        public static final int define_int_JCIFS = 2131886527;
        public static final int define_int_JavaAesCrypto = 2131886528;
        public static final int define_int_Jsoup = 2131886529;
        public static final int define_int_LeakCanary = 2131886530;
        public static final int define_int_LoganSquare = 2131886531;
        public static final int define_int_MarkView = 2131886532;
        public static final int define_int_MaterialRangeBar = 2131886533;
        public static final int define_int_MaterialishProgress = 2131886534;
        public static final int define_int_NanoTasks = 2131886535;
        public static final int define_int_NineOldAndroids = 2131886536;
        public static final int define_int_OkHttp = 2131886537;
        public static final int define_int_Otto = 2131886538;
        public static final int define_int_PagerSlidingTabStrip = 2131886539;
        public static final int define_int_Paper = 2131886540;
        public static final int define_int_Paralloid = 2131886541;
        public static final int define_int_Picasso = 2131886542;
        public static final int define_int_ProcessPhoenix = 2131886543;
        public static final int define_int_QuickReturn = 2131886544;
        public static final int define_int_Realm = 2131886545;
        public static final int define_int_RealmRecyclerView = 2131886546;
        public static final int define_int_RealmSearchView = 2131886547;
        public static final int define_int_RecyclerRenderers = 2131886548;
        public static final int define_int_Retrofit = 2131886549;
        public static final int define_int_RxBinding = 2131886550;
        public static final int define_int_ShowcaseView = 2131886551;
        public static final int define_int_SuperRecyclerView = 2131886552;
        public static final int define_int_SupportLibrary = 2131886553;
        public static final int define_int_Timber = 2131886554;
        public static final int define_int_Unsplash = 2131886555;
        public static final int define_int_WilliamChart = 2131886556;
        public static final int define_int_acra = 2131886557;
        public static final int define_int_ahbottomnavigation = 2131886558;
        public static final int define_int_alexei = 2131886559;
        public static final int define_int_amulyakharetextdrawable = 2131886560;
        public static final int define_int_androidBetterpickers = 2131886561;
        public static final int define_int_androidIconify = 2131886562;
        public static final int define_int_androidStyledDialogs = 2131886563;
        public static final int define_int_android_advancedrecyclerview = 2131886564;
        public static final int define_int_android_floating_action_button = 2131886565;
        public static final int define_int_android_gif_drawable = 2131886566;
        public static final int define_int_android_image_cropper = 2131886567;
        public static final int define_int_android_job = 2131886568;
        public static final int define_int_android_maps_utils = 2131886569;
        public static final int define_int_android_platlogo = 2131886570;
        public static final int define_int_android_shape_imageview = 2131886571;
        public static final int define_int_android_textview_linkbuilder = 2131886572;
        public static final int define_int_android_upload_service = 2131886573;
        public static final int define_int_androidannotations = 2131886574;
        public static final int define_int_androidasyncservice = 2131886575;
        public static final int define_int_androidcountrypicker = 2131886576;
        public static final int define_int_androideasingfunctions = 2131886577;
        public static final int define_int_androidflowlayout = 2131886578;
        public static final int define_int_androidholocolorpicker = 2131886579;
        public static final int define_int_androidin_appbillingv3 = 2131886580;
        public static final int define_int_androidmaterialintroscreen = 2131886581;
        public static final int define_int_androidroundcornerprogressbar = 2131886582;
        public static final int define_int_androidslidinguppanel = 2131886583;
        public static final int define_int_androidstrictmodecompat = 2131886584;
        public static final int define_int_androidswipelayout = 2131886585;
        public static final int define_int_androiduniversalimageloader = 2131886586;
        public static final int define_int_androidviewanimations = 2131886587;
        public static final int define_int_androidviewhover = 2131886588;
        public static final int define_int_anko = 2131886589;
        public static final int define_int_apachemina = 2131886590;
        public static final int define_int_appcompat_v7 = 2131886591;
        public static final int define_int_appintro = 2131886592;
        public static final int define_int_assent = 2131886593;
        public static final int define_int_avatar_view = 2131886594;
        public static final int define_int_bottomsheet = 2131886595;
        public static final int define_int_bridge = 2131886596;
        public static final int define_int_caldroid = 2131886597;
        public static final int define_int_calligraphy = 2131886598;
        public static final int define_int_cardlibrary = 2131886599;
        public static final int define_int_cardsuiForAndroid = 2131886600;
        public static final int define_int_circleindicator = 2131886601;
        public static final int define_int_cloudrail = 2131886602;
        public static final int define_int_colorpickercollection = 2131886603;
        public static final int define_int_commonscompress = 2131886604;
        public static final int define_int_commonscsv = 2131886605;
        public static final int define_int_commonsio = 2131886606;
        public static final int define_int_commonslang3 = 2131886607;
        public static final int define_int_concurrenttrees = 2131886608;
        public static final int define_int_constraint_layout = 2131886609;
        public static final int define_int_context_menu_android = 2131886610;
        public static final int define_int_customactivityoncrash = 2131886611;
        public static final int define_int_customtabshelper = 2131886612;
        public static final int define_int_dbflow = 2131886613;
        public static final int define_int_ddplist = 2131886614;
        public static final int define_int_design = 2131886615;
        public static final int define_int_discreteseekbar = 2131886616;
        public static final int define_int_dynamicrecyclerview = 2131886617;
        public static final int define_int_earl = 2131886618;
        public static final int define_int_easy_pref = 2131886619;
        public static final int define_int_easyandroidanimations = 2131886620;
        public static final int define_int_encryption = 2131886621;
        public static final int define_int_exomedia = 2131886622;
        public static final int define_int_exoplayer = 2131886623;
        public static final int define_int_fabsmenu = 2131886624;
        public static final int define_int_flexboxlayout = 2131886625;
        public static final int define_int_floatingsearchview = 2131886626;
        public static final int define_int_foursquareAndroidOauth = 2131886627;
        public static final int define_int_ftpserver = 2131886628;
        public static final int define_int_glide = 2131886629;
        public static final int define_int_gradle_retrolambda = 2131886630;
        public static final int define_int_greendao = 2131886631;
        public static final int define_int_gson = 2131886632;
        public static final int define_int_gsonjodatimeserialisers = 2131886633;
        public static final int define_int_guava = 2131886634;
        public static final int define_int_hawk = 2131886635;
        public static final int define_int_hellocharts = 2131886636;
        public static final int define_int_hockeyapp = 2131886637;
        public static final int define_int_httpclient_android = 2131886638;
        public static final int define_int_imagepicker = 2131886639;
        public static final int define_int_intellijannotations = 2131886640;
        public static final int define_int_ion = 2131886641;
        public static final int define_int_jackson = 2131886642;
        public static final int define_int_jodaTime = 2131886643;
        public static final int define_int_jodatimeandroid = 2131886644;
        public static final int define_int_junrar = 2131886645;
        public static final int define_int_konfetti = 2131886646;
        public static final int define_int_kotterknife = 2131886647;
        public static final int define_int_ldialogs = 2131886648;
        public static final int define_int_libphonenumber = 2131886649;
        public static final int define_int_libsuperuser = 2131886650;
        public static final int define_int_loadsir = 2131886651;
        public static final int define_int_magisterjava = 2131886652;
        public static final int define_int_material_tap_target_prompt = 2131886653;
        public static final int define_int_materialaboutlibrary = 2131886654;
        public static final int define_int_materialbadgetextview = 2131886655;
        public static final int define_int_materialdesigndimens = 2131886656;
        public static final int define_int_materialdialogs = 2131886657;
        public static final int define_int_materialdrawerkt = 2131886658;
        public static final int define_int_materialedittext = 2131886659;
        public static final int define_int_materialicons = 2131886660;
        public static final int define_int_materialmenu = 2131886661;
        public static final int define_int_materialprogressbar = 2131886662;
        public static final int define_int_materialratingbar = 2131886663;
        public static final int define_int_mixpanelandroid = 2131886664;
        public static final int define_int_moshi = 2131886665;
        public static final int define_int_mpandroidchart = 2131886666;
        public static final int define_int_multidex = 2131886667;
        public static final int define_int_narrate_android = 2131886668;
        public static final int define_int_observablescrollview = 2131886669;
        public static final int define_int_okio = 2131886670;
        public static final int define_int_ollie = 2131886671;
        public static final int define_int_parallaxscroll = 2131886672;
        public static final int define_int_paymill = 2131886673;
        public static final int define_int_permissionsdispatcher = 2131886674;
        public static final int define_int_photoview = 2131886675;
        public static final int define_int_priorityjobqueue = 2131886676;
        public static final int define_int_qcircledesigntemplate = 2131886677;
        public static final int define_int_qslide = 2131886678;
        public static final int define_int_reactivenetwork = 2131886679;
        public static final int define_int_rebound = 2131886680;
        public static final int define_int_recyclerview_v7 = 2131886681;
        public static final int define_int_recyclerviewanimators = 2131886682;
        public static final int define_int_retrolambda = 2131886683;
        public static final int define_int_robotocalendarview = 2131886684;
        public static final int define_int_rxJavaAndroid = 2131886685;
        public static final int define_int_rxandroid = 2131886686;
        public static final int define_int_rxjava = 2131886687;
        public static final int define_int_rxkotlin = 2131886688;
        public static final int define_int_rxlifecycle = 2131886689;
        public static final int define_int_seismic = 2131886690;
        public static final int define_int_side_menu_android = 2131886691;
        public static final int define_int_simpleratingview = 2131886692;
        public static final int define_int_slf4j = 2131886693;
        public static final int define_int_smarttablayout = 2131886694;
        public static final int define_int_smsverifycatcher = 2131886695;
        public static final int define_int_snackbar = 2131886696;
        public static final int define_int_spongycastle = 2131886697;
        public static final int define_int_sshj = 2131886698;
        public static final int define_int_sticky_headers_recyclerview = 2131886699;
        public static final int define_int_stickylistheaders = 2131886700;
        public static final int define_int_stream = 2131886701;
        public static final int define_int_subsamplingscaleimageview = 2131886702;
        public static final int define_int_sugarorm = 2131886703;
        public static final int define_int_support_annotations = 2131886704;
        public static final int define_int_support_cardview = 2131886705;
        public static final int define_int_support_gridlayout = 2131886706;
        public static final int define_int_support_v4 = 2131886707;
        public static final int define_int_swipemenulistview = 2131886708;
        public static final int define_int_systembartint = 2131886709;
        public static final int define_int_tablayouthelper = 2131886710;
        public static final int define_int_textdrawable = 2131886711;
        public static final int define_int_useravatarspack = 2131886712;
        public static final int define_int_volley = 2131886713;
        public static final int define_int_volleyplus = 2131886714;
        public static final int define_license_Apache_2_0 = 2131886715;
        public static final int define_license_SIL_OFL_1_1 = 2131886716;
        public static final int define_license_bsd_2 = 2131886717;
        public static final int define_license_bsd_3 = 2131886718;
        public static final int define_license_cc0_10 = 2131886719;
        public static final int define_license_cc30 = 2131886720;
        public static final int define_license_cc40 = 2131886721;
        public static final int define_license_lgpl_2_1 = 2131886722;
        public static final int define_license_lgpl_3_0 = 2131886723;
        public static final int define_license_mit = 2131886724;

        private string() {
        }
    }

}
