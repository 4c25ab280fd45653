package prisavan.operations.mathematiques;

public final class R {
    private R() {}
    public static final class color {
        private color() {}
        public static int colorAccent = 0x7f050033;
        public static int colorPrimary = 0x7f050034;
        public static int colorPrimaryDark = 0x7f050035;
        public static int colorWhite = 0x7f050036;
        public static int nobrecolor = 0x7f050300;
        public static int orange = 0x7f050303;
    }
    public static final class dimen {
        private dimen() {}
        public static int calavier = 0x7f060054;
        public static int calavier_q = 0x7f060055;
        public static int medalhigth = 0x7f06024a;
        public static int medalwidth = 0x7f06024b;
        public static int rh = 0x7f060321;
        public static int rw = 0x7f060322;
        public static int textsize = 0x7f060323;
        public static int textsizemain = 0x7f060324;
    }
    public static final class drawable {
        private drawable() {}
        public static int back = 0x7f07007d;
        public static int backgound_button = 0x7f07007e;
        public static int background = 0x7f07007f;
        public static int bronze = 0x7f070080;
        public static int gree = 0x7f0700a3;
        public static int greee = 0x7f0700a4;
        public static int green = 0x7f0700a5;
        public static int ic_home_white_24dp = 0x7f0700af;
        public static int ic_launcher_background = 0x7f0700b1;
        public static int ic_launcher_foreground = 0x7f0700b2;
        public static int ic_star_gree_24dp = 0x7f0700bb;
        public static int ic_star_orange_24dp = 0x7f0700bc;
        public static int ic_star_yellow_24dp = 0x7f0700bd;
        public static int kaysar = 0x7f0700bf;
        public static int king = 0x7f0700c0;
        public static int oner = 0x7f07010b;
        public static int onerrr = 0x7f07010c;
        public static int or = 0x7f07010d;
        public static int play_background_normol = 0x7f07010e;
        public static int play_background_onclick = 0x7f07010f;
        public static int play_button_background = 0x7f070110;
        public static int progress_fille = 0x7f070111;
        public static int red = 0x7f070112;
        public static int s1 = 0x7f070113;
        public static int s10 = 0x7f070114;
        public static int s100 = 0x7f070115;
        public static int s11 = 0x7f070116;
        public static int s12 = 0x7f070117;
        public static int s13 = 0x7f070118;
        public static int s14 = 0x7f070119;
        public static int s15 = 0x7f07011a;
        public static int s16 = 0x7f07011b;
        public static int s17 = 0x7f07011c;
        public static int s18 = 0x7f07011d;
        public static int s2 = 0x7f07011e;
        public static int s3 = 0x7f07011f;
        public static int s4 = 0x7f070120;
        public static int s5 = 0x7f070121;
        public static int s6 = 0x7f070122;
        public static int s7 = 0x7f070123;
        public static int s8 = 0x7f070124;
        public static int s9 = 0x7f070125;
        public static int selva = 0x7f070126;
        public static int table = 0x7f070127;
        public static int white = 0x7f07012b;
        public static int whiteg = 0x7f07012c;
    }
    public static final class id {
        private id() {}
        public static int a = 0x7f08000e;
        public static int adView = 0x7f080048;
        public static int b1 = 0x7f08005d;
        public static int b11 = 0x7f08005e;
        public static int b2 = 0x7f08005f;
        public static int b22 = 0x7f080060;
        public static int b3 = 0x7f080061;
        public static int b33 = 0x7f080062;
        public static int b4 = 0x7f080063;
        public static int b44 = 0x7f080064;
        public static int b5 = 0x7f080065;
        public static int b55 = 0x7f080066;
        public static int b6 = 0x7f080067;
        public static int btn_dialog = 0x7f080079;
        public static int close = 0x7f08008f;
        public static int delet = 0x7f0800a8;
        public static int divEtoile1 = 0x7f0800b8;
        public static int divEtoile2 = 0x7f0800b9;
        public static int divEtoile3 = 0x7f0800ba;
        public static int divImage = 0x7f0800bb;
        public static int image_view = 0x7f0800fe;
        public static int img1 = 0x7f0800ff;
        public static int img2 = 0x7f080100;
        public static int img3 = 0x7f080101;
        public static int img4 = 0x7f080102;
        public static int img5 = 0x7f080103;
        public static int img6 = 0x7f080104;
        public static int img7 = 0x7f080105;
        public static int img8 = 0x7f080106;
        public static int img9 = 0x7f080107;
        public static int level = 0x7f080117;
        public static int main_layout = 0x7f08011f;
        public static int number1 = 0x7f08016d;
        public static int number2 = 0x7f08016e;
        public static int operation = 0x7f080183;
        public static int problemView = 0x7f080196;
        public static int question = 0x7f080199;
        public static int r1 = 0x7f08019a;
        public static int r11 = 0x7f08019b;
        public static int r111 = 0x7f08019c;
        public static int r2 = 0x7f08019d;
        public static int r22 = 0x7f08019e;
        public static int r222 = 0x7f08019f;
        public static int r3 = 0x7f0801a0;
        public static int r33 = 0x7f0801a1;
        public static int r333 = 0x7f0801a2;
        public static int r4 = 0x7f0801a3;
        public static int r44 = 0x7f0801a4;
        public static int r444 = 0x7f0801a5;
        public static int r5 = 0x7f0801a6;
        public static int r55 = 0x7f0801a7;
        public static int r555 = 0x7f0801a8;
        public static int repence = 0x7f0801ac;
        public static int repenseView = 0x7f0801ad;
        public static int s1 = 0x7f0801b6;
        public static int s11 = 0x7f0801b7;
        public static int s111 = 0x7f0801b8;
        public static int s1111 = 0x7f0801b9;
        public static int s11111 = 0x7f0801ba;
        public static int s111111 = 0x7f0801bb;
        public static int s1111111 = 0x7f0801bc;
        public static int s11111111 = 0x7f0801bd;
        public static int s111111111 = 0x7f0801be;
        public static int s2 = 0x7f0801bf;
        public static int s22 = 0x7f0801c0;
        public static int s222 = 0x7f0801c1;
        public static int s2222 = 0x7f0801c2;
        public static int s22222 = 0x7f0801c3;
        public static int s222222 = 0x7f0801c4;
        public static int s2222222 = 0x7f0801c5;
        public static int s22222222 = 0x7f0801c6;
        public static int s222222222 = 0x7f0801c7;
        public static int s3 = 0x7f0801c8;
        public static int s33 = 0x7f0801c9;
        public static int s333 = 0x7f0801ca;
        public static int s3333 = 0x7f0801cb;
        public static int s33333 = 0x7f0801cc;
        public static int s333333 = 0x7f0801cd;
        public static int s3333333 = 0x7f0801ce;
        public static int s33333333 = 0x7f0801cf;
        public static int s333333333 = 0x7f0801d0;
        public static int text1 = 0x7f08021d;
        public static int text2 = 0x7f08021e;
        public static int text3 = 0x7f08021f;
        public static int text4 = 0x7f080220;
        public static int text5 = 0x7f080221;
        public static int text6 = 0x7f080222;
        public static int text7 = 0x7f080223;
        public static int text8 = 0x7f080224;
        public static int text_dialog = 0x7f08022a;
        public static int view1 = 0x7f08024e;
        public static int view2 = 0x7f08024f;
        public static int view3 = 0x7f080250;
    }
    public static final class layout {
        private layout() {}
        public static int activity_compare = 0x7f0b001c;
        public static int activity_division = 0x7f0b001d;
        public static int activity_main = 0x7f0b001e;
        public static int activity_multiplication = 0x7f0b001f;
        public static int activity_multiplication_table = 0x7f0b0020;
        public static int activity_ongles = 0x7f0b0021;
        public static int activity_play_game = 0x7f0b0022;
        public static int activity_problems = 0x7f0b0023;
        public static int activity_rank_game = 0x7f0b0024;
        public static int dialog = 0x7f0b0038;
    }
    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher = 0x7f0d0000;
        public static int ic_launcher_round = 0x7f0d0001;
    }
    public static final class raw {
        private raw() {}
        public static int buttonsound = 0x7f0f0000;
        public static int clap = 0x7f0f0001;
        public static int coins_sound = 0x7f0f0002;
        public static int error = 0x7f0f0003;
    }
    public static final class string {
        private string() {}
        public static int addition = 0x7f10001b;
        public static int ads_Inter = 0x7f10001c;
        public static int ads_code = 0x7f10001d;
        public static int app_name = 0x7f10001f;
        public static int app_name_sc = 0x7f100020;
        public static int close = 0x7f100033;
        public static int delete = 0x7f100047;
        public static int infirieur = 0x7f100052;
        public static int multiplication = 0x7f1000b8;
        public static int quetion = 0x7f1000cc;
        public static int quetionmark = 0x7f1000cd;
        public static int rate = 0x7f1000ce;
        public static int soustraction = 0x7f1000dc;
    }
    public static final class style {
        private style() {}
        public static int AppTheme = 0x7f11000b;
    }
}
