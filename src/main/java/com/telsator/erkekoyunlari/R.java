package com.telsator.erkekoyunlari;

public final class R {

    public static final class color {
        public static final int black = 2131034145;
        public static final int green = 2131034220;
        public static final int grey = 2131034221;
        public static final int ic_launcher_background = 2131034224;
        public static final int lighterBlack = 2131034225;
        public static final int main = 2131034544;
        public static final int mainDark = 2131034545;
        public static final int red = 2131034713;
        public static final int secondary = 2131034716;
        public static final int white = 2131034732;

        private color() {
        }
    }

    public static final class drawable {
        public static final int amiral_batti = 2131165270;
        public static final int car_rush = 2131165281;
        public static final int dialog_bg = 2131165306;
        public static final int dialog_btn = 2131165307;
        public static final int frikik = 2131165308;
        public static final int hexagon_fall = 2131165311;
        public static final int ic_cancel = 2131165312;
        public static final int ic_check = 2131165313;
        public static final int ic_close = 2131165315;
        public static final int ic_favorite = 2131165316;
        public static final int ic_game = 2131165317;
        public static final int ic_hourglass = 2131165318;
        public static final int ic_launcher_background = 2131165320;
        public static final int ic_launcher_foreground = 2131165321;
        public static final int ic_offline = 2131165329;
        public static final int ic_search = 2131165331;
        public static final int ic_share = 2131165332;
        public static final int ic_star = 2131165333;
        public static final int ic_tick = 2131165334;
        public static final int ic_time = 2131165335;
        public static final int kule_olusturma = 2131165336;
        public static final int loading = 2131165337;
        public static final int missile = 2131165356;
        public static final int stres_carki = 2131165380;
        public static final int tabletennis = 2131165381;
        public static final int tictactoe = 2131165384;
        public static final int yuksek_hizli_motor = 2131165387;

        private drawable() {
        }
    }

    public static final class font {
        public static final int poppinsbold = 2131230720;
        public static final int poppinslight = 2131230721;
        public static final int poppinsmedium = 2131230722;
        public static final int poppinsregular = 2131230723;
        public static final int poppinssemibold = 2131230724;
        public static final int ralewaybold = 2131230725;
        public static final int ralewaylight = 2131230726;
        public static final int ralewaymedium = 2131230727;
        public static final int ralewayregular = 2131230728;
        public static final int ralewaysemibold = 2131230729;

        private font() {
        }
    }

    public static final class id {
        public static final int adView = 2131296327;
        public static final int appBarLayout = 2131296340;
        public static final int backCard = 2131296348;
        public static final int btnLayout = 2131296365;
        public static final int categoryText = 2131296372;
        public static final int categoryView = 2131296373;
        public static final int dialogMsg = 2131296425;
        public static final int dialogTitle = 2131296426;
        public static final int errorLayout = 2131296459;
        public static final int gameImage = 2131296480;
        public static final int gameInfo = 2131296481;
        public static final int gameName = 2131296482;
        public static final int gameView = 2131296483;
        public static final int imageHolder = 2131296507;
        public static final int imageView = 2131296508;
        public static final int itemIcon = 2131296515;
        public static final int itemLayout = 2131296516;
        public static final int lastPlayed = 2131296521;
        public static final int loadingHolder = 2131296532;
        public static final int loadingLayout = 2131296533;
        public static final int loadingPercent = 2131296534;
        public static final int middleBtn = 2131296561;
        public static final int negativeBtn = 2131296601;
        public static final int noRecentGame = 2131296605;
        public static final int positiveBtn = 2131296638;
        public static final int rateApp = 2131296643;
        public static final int rcView = 2131296645;
        public static final int rcview = 2131296646;
        public static final int searchMain = 2131296665;
        public static final int textView = 2131296743;
        public static final int toolbar = 2131296758;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_game = 2131492892;
        public static final int activity_last_played = 2131492893;
        public static final int activity_main = 2131492894;
        public static final int activity_splash = 2131492895;
        public static final int category_item = 2131492898;
        public static final int dialog_exit = 2131492915;
        public static final int dialog_rate = 2131492916;
        public static final int item_layout = 2131492917;

        private layout() {
        }
    }

    public static final class menu {
        public static final int search_menu = 2131558400;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131623936;
        public static final int ic_launcher_foreground = 2131623937;
        public static final int ic_launcher_round = 2131623938;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int all_games = 2131820571;
        public static final int app_name = 2131820573;
        public static final int banner = 2131820575;
        public static final int cancel_text = 2131820578;
        public static final int continue_text = 2131820602;
        public static final int default_web_client_id = 2131820603;
        public static final int error = 2131820604;
        public static final int error_game_loading = 2131820605;
        public static final int exit_game = 2131820607;
        public static final int exit_game_info = 2131820608;
        public static final int firebase_database_url = 2131820613;
        public static final int gcm_defaultSenderId = 2131820614;
        public static final int google_api_key = 2131820615;
        public static final int google_app_id = 2131820616;
        public static final int google_crash_reporting_api_key = 2131820617;
        public static final int google_storage_bucket = 2131820618;
        public static final int inter = 2131820621;
        public static final int last_played_games = 2131820624;
        public static final int loading = 2131820625;
        public static final int new_games = 2131820701;
        public static final int no_internet_connection = 2131820702;
        public static final int no_internet_info = 2131820703;
        public static final int offline = 2131820706;
        public static final int popular = 2131820722;
        public static final int project_id = 2131820723;
        public static final int rate_later = 2131820724;
        public static final int rate_us = 2131820725;
        public static final int rate_us_info = 2131820726;
        public static final int rate_yes = 2131820727;
        public static final int search = 2131820735;

        private string() {
        }
    }

    public static final class style {
        public static final int DialogButton = 2131886352;
        public static final int Theme_GameBoxJava = 2131886618;
        public static final int Theme_GameBoxJava_AppBarOverlay = 2131886619;
        public static final int Theme_GameBoxJava_PopupOverlay = 2131886620;
        public static final int ToolbarTheme = 2131886795;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132017152;
        public static final int data_extraction_rules = 2132017153;

        private xml() {
        }
    }

    private R() {
    }
}
