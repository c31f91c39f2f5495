package com.zenronix.nexabankemployee;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}
        public static int fade_in = 2130771996;
    }

    public static final class array {
        private array() {}
        public static int gender_options = 2130903040;
    }

    public static final class color {
        private color() {}
        public static int black = 2131099681;
        public static int colorSplash = 2131099696;
        public static int darkPrimaryColor = 2131099697;
        public static int gradientEnd = 2131099744;
        public static int gradientStart = 2131099745;
        public static int ic_launcher_background = 2131099748;
        public static int loadndetail = 2131099749;
        public static int loadndetail2 = 2131099750;
        public static int loan_active = 2131099751;
        public static int loan_item_subtitle = 2131099752;
        public static int loan_pending = 2131099753;
        public static int loan_rejected = 2131099754;
        public static int purple_200 = 2131100416;
        public static int purple_500 = 2131100417;
        public static int purple_700 = 2131100418;
        public static int teal_200 = 2131100431;
        public static int teal_700 = 2131100432;
        public static int white = 2131100435;
        public static int whites = 2131100436;
    }

    public static final class dimen {
        private dimen() {}
        public static int activity_horizontal_margin = 2131166025;
        public static int activity_vertical_margin = 2131166026;
    }

    public static final class drawable {
        private drawable() {}
        public static int call_icon = 2131230850;
        public static int email_icon = 2131230856;
        public static int greybg = 2131230857;
        public static int header_bg = 2131230858;
        public static int ic_dashboard_black_24dp = 2131230868;
        public static int ic_export = 2131230869;
        public static int ic_home_black_24dp = 2131230870;
        public static int ic_launcher_background = 2131230872;
        public static int ic_launcher_foreground = 2131230873;
        public static int ic_notifications_black_24dp = 2131230881;
        public static int loan_icon = 2131230883;
        public static int logout = 2131230884;
        public static int me_icon = 2131230906;
        public static int money = 2131230907;
        public static int network = 2131230946;
        public static int pending_icon = 2131230960;
        public static int profile_bg = 2131230961;
        public static int rd_icon = 2131230962;
        public static int review = 2131230963;
        public static int right = 2131230964;
        public static int schedule = 2131230965;
        public static int spinner_bg = 2131230966;
        public static int support = 2131230967;
        public static int upload_btn_bg = 2131230971;
        public static int upload_btn_bg_shimmer = 2131230972;
    }

    public static final class font {
        private font() {}
        public static int gff_medium = 2131296256;
        public static int poppins_regular = 2131296257;
    }

    public static final class id {
        private id() {}
        public static int aadhaar_back = 2131361806;
        public static int aadhaar_front = 2131361807;
        public static int ac_name = 2131361808;
        public static int active = 2131361864;
        public static int address = 2131361867;
        public static int amount = 2131361873;
        public static int amount_details = 2131361874;
        public static int apply = 2131361880;
        public static int approve = 2131361881;
        public static int button = 2131361902;
        public static int buttonSubmit = 2131361904;
        public static int completed = 2131361927;
        public static int completedInstallment = 2131361928;
        public static int completedInstallment1 = 2131361929;
        public static int constraintLayout2 = 2131361933;
        public static int container = 2131361934;
        public static int current_loan_principal = 2131361944;
        public static int cv_profile = 2131361948;
        public static int date = 2131361949;
        public static int devider = 2131361962;
        public static int devider2 = 2131361963;
        public static int divider1 = 2131361972;
        public static int divider2 = 2131361973;
        public static int dob = 2131361974;
        public static int editTextNumber = 2131361989;
        public static int email_id = 2131361993;
        public static int end_date = 2131361997;
        public static int fabExport = 2131362003;
        public static int fromDateButton = 2131362019;
        public static int gender = 2131362022;
        public static int header = 2131362037;
        public static int help = 2131362039;
        public static int imageView = 2131362052;
        public static int imageView2 = 2131362053;
        public static int installment_amount = 2131362058;
        public static int installment_amount1 = 2131362059;
        public static int installmentsRV = 2131362060;
        public static int interest = 2131362061;
        public static int interest1 = 2131362062;
        public static int iv_profile = 2131362067;
        public static int lPendingChart = 2131362070;
        public static int lcardView = 2131362073;
        public static int lifetime = 2131362078;
        public static int lifetimeCollected = 2131362079;
        public static int lifetimePending = 2131362080;
        public static int linearLayout3 = 2131362084;
        public static int linearLayout5 = 2131362085;
        public static int loader = 2131362088;
        public static int loanAmount = 2131362089;
        public static int loanRV = 2131362090;
        public static int loan_amount = 2131362091;
        public static int loan_no = 2131362092;
        public static int loanno1 = 2131362093;
        public static int loans = 2131362094;
        public static int loansFragment = 2131362095;
        public static int logInForm = 2131362097;
        public static int loginProgress = 2131362098;
        public static int logo = 2131362099;
        public static int lottieAnimationView = 2131362100;
        public static int mail = 2131362104;
        public static int main = 2131362105;
        public static int materialCardView = 2131362110;
        public static int materialCardView10 = 2131362111;
        public static int materialCardView11 = 2131362112;
        public static int materialCardView2 = 2131362113;
        public static int materialCardView4 = 2131362114;
        public static int materialCardView5 = 2131362115;
        public static int materialCardView6 = 2131362116;
        public static int materialCardView8 = 2131362117;
        public static int materialCardView9 = 2131362118;
        public static int meFragment = 2131362140;
        public static int me_home = 2131362141;
        public static int mobile_navigation = 2131362145;
        public static int msg = 2131362153;
        public static int my_loans = 2131362178;
        public static int name = 2131362179;
        public static int nav_host_fragment_activity_main = 2131362181;
        public static int nav_view = 2131362183;
        public static int navigation_dashboard = 2131362190;
        public static int note = 2131362200;
        public static int option = 2131362221;
        public static int owner = 2131362225;
        public static int paid = 2131362227;
        public static int pan_front = 2131362228;
        public static int passEditText = 2131362234;
        public static int pendingAcRV = 2131362239;
        public static int pendingCard = 2131362240;
        public static int pendingLoans = 2131362241;
        public static int phone = 2131362243;
        public static int phoneEditText = 2131362244;
        public static int phone_no = 2131362245;
        public static int privacy = 2131362250;
        public static int rate_us = 2131362255;
        public static int rdAmount = 2131362257;
        public static int rdFragment = 2131362258;
        public static int rd_amount = 2131362259;
        public static int rd_no = 2131362260;
        public static int reject = 2131362262;
        public static int report = 2131362263;
        public static int row = 2131362274;
        public static int row1 = 2131362275;
        public static int row2 = 2131362276;
        public static int row3 = 2131362277;
        public static int search = 2131362290;
        public static int searchEditText = 2131362291;
        public static int send_noti = 2131362305;
        public static int settled = 2131362306;
        public static int share = 2131362307;
        public static int shimmer_view_container = 2131362310;
        public static int shop = 2131362311;
        public static int slifetime = 2131362322;
        public static int sloans = 2131362323;
        public static int splashSc = 2131362332;
        public static int start_date = 2131362347;
        public static int status = 2131362350;
        public static int stoday = 2131362351;
        public static int t1 = 2131362357;
        public static int tPendingChart = 2131362358;
        public static int textInputLayout = 2131362376;
        public static int textInputLayout2 = 2131362377;
        public static int textVie5 = 2131362382;
        public static int textView = 2131362383;
        public static int textView11 = 2131362384;
        public static int textView17 = 2131362385;
        public static int textView5 = 2131362386;
        public static int textView6 = 2131362387;
        public static int textView7 = 2131362388;
        public static int text_notifications = 2131362392;
        public static int title = 2131362400;
        public static int toDateButton = 2131362403;
        public static int today = 2131362404;
        public static int todayCollected = 2131362405;
        public static int todayPending = 2131362406;
        public static int total = 2131362411;
        public static int totalLoan = 2131362412;
        public static int totalRd = 2131362413;
        public static int total_installment1 = 2131362414;
        public static int total_invested = 2131362415;
        public static int tv1 = 2131362425;
        public static int tv10 = 2131362426;
        public static int tv11 = 2131362427;
        public static int tv2 = 2131362428;
        public static int tv3 = 2131362429;
        public static int tv4 = 2131362430;
        public static int tv5 = 2131362431;
        public static int tv6 = 2131362432;
        public static int tv9 = 2131362433;
        public static int voter_back = 2131362448;
        public static int voter_front = 2131362449;
    }

    public static final class layout {
        private layout() {}
        public static int activity_image_view = 2131558428;
        public static int activity_loan_details = 2131558429;
        public static int activity_login = 2131558430;
        public static int activity_main = 2131558431;
        public static int activity_pending_user = 2131558432;
        public static int activity_pending_user_details = 2131558433;
        public static int activity_rd_details = 2131558434;
        public static int activity_reports = 2131558435;
        public static int fragment_dashboard = 2131558453;
        public static int fragment_loans = 2131558454;
        public static int fragment_me = 2131558455;
        public static int fragment_notifications = 2131558456;
        public static int fragment_rd = 2131558457;
        public static int instalments_item = 2131558460;
        public static int loans_item = 2131558461;
        public static int pending_user_item = 2131558519;
        public static int rd_installment_item = 2131558520;
        public static int rds_item = 2131558521;
        public static int reports_item = 2131558522;
        public static int shimmer_item = 2131558527;
        public static int take_installment_popup = 2131558531;
    }

    public static final class menu {
        private menu() {}
        public static int bottom_nav_menu = 2131689472;
    }

    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher = 2131755008;
        public static int ic_launcher_foreground = 2131755009;
        public static int ic_launcher_round = 2131755010;
    }

    public static final class navigation {
        private navigation() {}
        public static int mobile_navigation = 2131820544;
    }

    public static final class raw {
        private raw() {}
        public static int no_data = 2131951616;
    }

    public static final class string {
        private string() {}
        public static int app_name = 2132017180;
        public static int hello_blank_fragment = 2132017205;
        public static int title_dashboard = 2132017323;
        public static int title_home = 2132017324;
        public static int title_me = 2132017325;
    }

    public static final class style {
        private style() {}
        public static int Theme_NexaBankEmployee = 2132083313;
        public static int TransparentDialogTheme = 2132083428;
    }

    public static final class xml {
        private xml() {}
        public static int backup_rules = 2132213760;
        public static int data_extraction_rules = 2132213761;
        public static int file_paths = 2132213762;
    }
}
