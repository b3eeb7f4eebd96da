/*
 * Builds static default lists on first use (media folder paths for camera, movie and picture
 * folders, plus a table of carrier entries) and offers small math and view helpers. Each getter
 * creates its list only while the static field is null and afterwards returns that same list. Each
 * matching indexOf method reads the list through its getter, so a lookup works even if the list
 * was never requested, and it returns the position of the first entry whose string equals the
 * argument, or -1. The shadow helpers reach a ShadowState through a ShadowDrawable, write a new
 * elevation into it and call onElevationChanged only when the stored value actually changes. The
 * remaining methods are pure functions: a point distance, linear interpolation, a 16-bit mixing
 * hash with its rotate helper, and a renderer factory keyed by an int.
 */
package com.tiktok.plugin;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewParent;

import com.IsG.SR;

import java.util.ArrayList;

public class MiscUtils {

    /**
     * The four list fields are public and are read only through their getters in this class: a
     * caller that assigns a list here replaces the defaults, and one that assigns null makes the
     * next getter call rebuild them.
     */
    public static ArrayList<FolderEntry> cameraFolders;
    public static ArrayList<MediaFolder> movieFolders;
    public static ArrayList<MediaFolder> pictureFolders;
    public static ArrayList<CarrierEntry> carriers;
    public static CharSequence[] titles;
    public static CharSequence[] values;
    public static CharSequence[] valuesAlt;
    public static CharSequence[] summaries;
    
    /**
     * Positions returned here index the list from getMovieFolders, so they shift if entries are
     * inserted or removed ahead of them.
     */
    public static int indexOfMovieFolder(final String str) {
        // Calling the getter for the size forces the default list to exist before the scan. Each
        // get goes through the getter again but receives the same static list.
        for (int i = 0, l = getMovieFolders().size(); i < l; ++i) {
            // Exact, case-sensitive comparison: a path with a trailing slash or different letter
            // case does not match and falls through to -1.
            if (getMovieFolders().get(i).path.equals(str)) {
                return i;
            }
        }
        return -1;
    }
    
    /**
     * Works like indexOfMovieFolder but scans the picture list and casts each entry before reading
     * its path.
     */
    public static int indexOfPictureFolder(final String str) {
        for (int i = 0, l = getPictureFolders().size(); i < l; ++i) {
            // The cast holds for the defaults because getPictureFolders adds only PictureFolder
            // objects. A plain MediaFolder placed in the public pictureFolders list would make
            // this cast throw ClassCastException when the scan reaches it.
            if (((PictureFolder) getPictureFolders().get(i)).path.equals(str)) {
                return i;
            }
        }
        return -1;
    }
    
    /**
     * The list is typed as MediaFolder but is filled with PictureFolder instances, which is what
     * the cast in indexOfPictureFolder depends on.
     */
    public static ArrayList<MediaFolder> getPictureFolders() {
        // Building happens only while the field is null. An empty list assigned from outside is
        // kept as it is, and lookups then return -1.
        if (pictureFolders == null) {
            pictureFolders = new ArrayList<>();
            // Paths are relative and have no leading slash. Their order sets the indices that
            // indexOfPictureFolder returns.
            pictureFolders.add(new PictureFolder("DCIM/TikTok"));
            pictureFolders.add(new PictureFolder("DCIM/TikTokPicDL"));
            pictureFolders.add(new PictureFolder("DCIM/TikTokPics"));
        }
        return pictureFolders;
    }
    
    /**
     * Builds the camera folder defaults lazily, the same way the other getters do. Unlike the
     * other two folder lists, its entries are FolderEntry objects.
     */
    public static ArrayList<FolderEntry> getCameraFolders() {
        if (cameraFolders == null) {
            cameraFolders = new ArrayList<>();
            cameraFolders.add(new FolderEntry("DCIM/Camera"));
            // The first movie-folder path is also in this list, so indexOfCameraFolder and
            // indexOfMovieFolder both find it, but at different positions.
            cameraFolders.add(new FolderEntry("Movies/TikTok"));
            cameraFolders.add(new FolderEntry("Movies/TikTokVideoDL"));
            cameraFolders.add(new FolderEntry("Movies/TikTokVideos"));
            cameraFolders.add(new FolderEntry("Movies/TikTokVids"));
        }
        return cameraFolders;
    }
    
    /**
     * Linear scan over getCameraFolders. It returns the first matching position or -1, so callers
     * must check for -1 before using the result as an index.
     */
    public static int indexOfCameraFolder(final String str) {
        for (int i = 0, l = getCameraFolders().size(); i < l; ++i) {
            if (getCameraFolders().get(i).path.equals(str)) {
                return i;
            }
        }
        return -1;
    }
    
    /**
     * Builds the carrier table on first call. Every entry takes a key resolved through SR.str, a
     * two-letter string, two digit strings and a label. The list order is the index space used by
     * indexOfCarrierCode, so adding an entry anywhere but the end shifts the index of every later
     * entry.
     */
    public static ArrayList<CarrierEntry> getCarriers() {
        if (carriers == null) {
            carriers = new ArrayList<>();
            // Some entries repeat the same two-letter string (this one and the Georgia entry) or
            // the same digit strings (the Bermudas and Jamaica entries, and the Israel and
            // Palestine entries). If code comes from a repeated value, indexOfCarrierCode resolves
            // to the earlier of the two.
            carriers.add(new CarrierEntry(SR.str("Abkhazia"), "ge", "289", "68", "A-Mobile"));
            carriers.add(new CarrierEntry(SR.str("Afghanistan"), "af", "412", "40", "MTN"));
            carriers.add(new CarrierEntry(SR.str("Albania"), "al", "276", "01", "One"));
            carriers.add(new CarrierEntry(SR.str("Algeria"), "dz", "603", "02", "Djezzy"));
            carriers.add(new CarrierEntry(SR.str("American_Samoa"), "as", "544", "11", "Bluesky"));
            carriers.add(new CarrierEntry(SR.str("Andorra"), "ad", "213", "03", "Andorra Telecom"));
            carriers.add(new CarrierEntry(SR.str("Angola"), "ao", "631", "02", "Andorra Telecom"));
            // Digit strings keep their leading zeros and vary in length ("010" here, "01"
            // elsewhere), so they must be compared as strings. Parsing them as numbers would make
            // distinct values collide.
            carriers.add(new CarrierEntry(SR.str("Anguilla"), "ai", "365", "010", "Digicel"));
            carriers.add(new CarrierEntry(SR.str("Antigua_and_Barbuda"), "ag", "344", "030", "APUA"));
            carriers.add(new CarrierEntry(SR.str("Argentina"), "ar", "722", "310", "Claro"));
            carriers.add(new CarrierEntry(SR.str("Armenia"), "am", "283", "10", "Ucom"));
            carriers.add(new CarrierEntry(SR.str("Aruba"), "aw", "363", "01", "SETAR"));
            carriers.add(new CarrierEntry(SR.str("Australia"), "au", "505", "14", "AAPT"));
            carriers.add(new CarrierEntry(SR.str("Austria"), "at", "232", "01", "A1"));
            carriers.add(new CarrierEntry(SR.str("Azerbaijan"), "az", "400", "06", "Naxtel"));
            carriers.add(new CarrierEntry(SR.str("Bahamas"), "bs", "364", "39", "BTC"));
            carriers.add(new CarrierEntry(SR.str("Bahrain"), "bh", "426", "02", "Zain"));
            carriers.add(new CarrierEntry(SR.str("Bangladesh"), "bd", "470", "02", "Robi"));
            carriers.add(new CarrierEntry(SR.str("Barbados"), "bb", "342", "750", "Digicel"));
            carriers.add(new CarrierEntry(SR.str("Belarus"), "by", "257", "01", "A1"));
            carriers.add(new CarrierEntry(SR.str("Belgium"), "be", "206", "08", "VOO"));
            carriers.add(new CarrierEntry(SR.str("Belize"), "bz", "702", "69", "Smart"));
            carriers.add(new CarrierEntry(SR.str("Benin"), "bj", "616", "03", "MTN"));
            carriers.add(new CarrierEntry(SR.str("Bermudas"), "bm", "338", "050", "Digicel"));
            carriers.add(new CarrierEntry(SR.str("Bhutan"), "bt", "402", "11", "B-Mobile"));
            carriers.add(new CarrierEntry(SR.str("Bolivia"), "bo", "736", "03", "Tigo"));
            carriers.add(new CarrierEntry(SR.str("Bosnia_and_Herzegovina"), "ba", "218", "05", "m:tel"));
            carriers.add(new CarrierEntry(SR.str("Botswana"), "bw", "652", "02", "Orange"));
            carriers.add(new CarrierEntry(SR.str("Brazil"), "br", "724", "30", "Oi"));
            carriers.add(new CarrierEntry(SR.str("British_Virgin_Islands"), "vg", "348", "570", "CCT"));
            carriers.add(new CarrierEntry(SR.str("Brunei"), "bn", "528", "11", "DST"));
            carriers.add(new CarrierEntry(SR.str("Bulgaria"), "bg", "284", "01", "A1"));
            carriers.add(new CarrierEntry(SR.str("Burkina_Faso"), "bf", "613", "02", "Orange"));
            carriers.add(new CarrierEntry(SR.str("Burundi"), "bi", "642", "07", "Smart"));
            carriers.add(new CarrierEntry(SR.str("Cambodia"), "kh", "456", "03", "qb"));
            carriers.add(new CarrierEntry(SR.str("Cameroon"), "cm", "624", "01", "MTN"));
            carriers.add(new CarrierEntry(SR.str("Canada"), "ca", "302", "660", "MTS"));
            carriers.add(new CarrierEntry(SR.str("Cape_Verde"), "cv", "625", "01", "CVMovel"));
            carriers.add(new CarrierEntry(SR.str("Cayman_Islands"), "ky", "346", "050", "Digicel"));
            carriers.add(new CarrierEntry(SR.str("Central_African_Republic"), "cf", "623", "04", "Azur"));
            carriers.add(new CarrierEntry(SR.str("Chad"), "td", "622", "03", "Tigo"));
            carriers.add(new CarrierEntry(SR.str("Chile"), "cl", "730", "03", "Claro"));
            carriers.add(new CarrierEntry(SR.str("Colombia"), "co", "732", "187", "ETB"));
            carriers.add(new CarrierEntry(SR.str("Comoros"), "km", "654", "02", "Telma"));
            carriers.add(new CarrierEntry(SR.str("Cook_Islands"), "ck", "548", "01", "Bluesky"));
            carriers.add(new CarrierEntry(SR.str("Costa_Rica"), "cr", "712", "03", "Claro"));
            carriers.add(new CarrierEntry(SR.str("Croatia"), "hr", "219", "10", "A1"));
            carriers.add(new CarrierEntry(SR.str("Cyprus"), "cy", "280", "10", "Epic"));
            carriers.add(new CarrierEntry(SR.str("Czech_Republic"), "cz", "230", "02", "O2"));
            carriers.add(new CarrierEntry(SR.str("Democratic_Republic_of_Congo"), "cd", "630", "86", "Orange"));
            carriers.add(new CarrierEntry(SR.str("Denmark"), "dk", "238", "01", "TDC"));
            carriers.add(new CarrierEntry(SR.str("Djibouti"), "dj", "638", "01", "Evatis"));
            carriers.add(new CarrierEntry(SR.str("Dominica"), "dm", "366", "020", "Digicel"));
            carriers.add(new CarrierEntry(SR.str("Dominican_Republic"), "do", "370", "04", "ViVa"));
            carriers.add(new CarrierEntry(SR.str("East_Timor"), "tp", "514", "03", "Telemor"));
            carriers.add(new CarrierEntry(SR.str("Ecuador"), "ec", "740", "02", "CNT"));
            carriers.add(new CarrierEntry(SR.str("Egypt"), "eg", "602", "04", "WE"));
            carriers.add(new CarrierEntry(SR.str("El_Salvador"), "sv", "706", "03", "Tigo"));
            carriers.add(new CarrierEntry(SR.str("Equatorial_Guinea"), "gq", "627", "03", "Muni"));
            carriers.add(new CarrierEntry(SR.str("Eritrea"), "er", "657", "01", "Eritel"));
            carriers.add(new CarrierEntry(SR.str("Estonia"), "ee", "248", "02", "Elisa"));
            carriers.add(new CarrierEntry(SR.str("Ethiopia"), "et", "636", "01", "Ethio Telecom"));
            carriers.add(new CarrierEntry(SR.str("Faroe_Islands"), "fo", "288", "01", "Foroya Tele"));
            carriers.add(new CarrierEntry(SR.str("Fiji"), "fj", "542", "02", "Digicel"));
            carriers.add(new CarrierEntry(SR.str("Finland"), "fi", "244", "03", "DNA"));
            carriers.add(new CarrierEntry(SR.str("France"), "fr", "208", "08", "SFR"));
            carriers.add(new CarrierEntry(SR.str("French_Polynesia"), "pf", "547", "20", "VINI"));
            carriers.add(new CarrierEntry(SR.str("Gabon"), "ga", "628", "04", "Azur"));
            carriers.add(new CarrierEntry(SR.str("Gambia"), "gm", "607", "04", "QCell"));
            carriers.add(new CarrierEntry(SR.str("Georgia"), "ge", "282", "05", "Silknet"));
            carriers.add(new CarrierEntry(SR.str("Germany"), "de", "262", "03", "O2"));
            carriers.add(new CarrierEntry(SR.str("Ghana"), "gh", "620", "01", "MTN"));
            carriers.add(new CarrierEntry(SR.str("Gibraltar"), "gi", "266", "01", "Gibtelecom"));
            carriers.add(new CarrierEntry(SR.str("Greece"), "gr", "202", "14", "Cyta"));
            carriers.add(new CarrierEntry(SR.str("Greenland"), "gl", "290", "01", "Tele Post"));
            carriers.add(new CarrierEntry(SR.str("Grenada"), "gd", "352", "030", "Digicel"));
            carriers.add(new CarrierEntry(SR.str("Guadeloupe"), "gp", "340", "01", "Orange"));
            carriers.add(new CarrierEntry(SR.str("Guam"), "gu", "310", "140", "GTA"));
            carriers.add(new CarrierEntry(SR.str("Guatemala"), "gt", "704", "02", "Tigo"));
            carriers.add(new CarrierEntry(SR.str("Guiana"), "gy", "738", "01", "Digicel"));
            carriers.add(new CarrierEntry(SR.str("Guinea"), "gn", "611", "04", "MTN"));
            carriers.add(new CarrierEntry(SR.str("Guinea_Bissau"), "gw", "632", "02", "MTN"));
            carriers.add(new CarrierEntry(SR.str("Haiti"), "ht", "372", "02", "Digicel"));
            carriers.add(new CarrierEntry(SR.str("Honduras"), "hn", "708", "002", "Tigo"));
            carriers.add(new CarrierEntry(SR.str("Hungary"), "hu", "216", "01", "Telenor"));
            carriers.add(new CarrierEntry(SR.str("Iceland"), "is", "274", "11", "Nova"));
            carriers.add(new CarrierEntry(SR.str("Indonesia"), "id", "510", "00", "PSN"));
            carriers.add(new CarrierEntry(SR.str("Iraq"), "iq", "418", "20", "Zain"));
            carriers.add(new CarrierEntry(SR.str("Ireland"), "ie", "272", "02", "O2"));
            carriers.add(new CarrierEntry(SR.str("Israel"), "il", "425", "01", "Partner"));
            carriers.add(new CarrierEntry(SR.str("Italy"), "it", "222", "01", "TIM"));
            carriers.add(new CarrierEntry(SR.str("Ivory_Coast"), "ci", "612", "05", "MTN"));
            carriers.add(new CarrierEntry(SR.str("Jamaica"), "jm", "338", "050", "Digicel"));
            carriers.add(new CarrierEntry(SR.str("Japan"), "jp", "440", "88", "KDDI"));
            carriers.add(new CarrierEntry(SR.str("Jordan"), "jo", "416", "01", "Zain"));
            carriers.add(new CarrierEntry(SR.str("Kazakhstan"), "kz", "401", "07", "Altel"));
            carriers.add(new CarrierEntry(SR.str("Kenya"), "ke", "639", "03", "Airtel"));
            carriers.add(new CarrierEntry(SR.str("Kiribati"), "ki", "545", "01", "ATHKL"));
            carriers.add(new CarrierEntry(SR.str("Kuwait"), "kw", "419", "02", "Zain"));
            carriers.add(new CarrierEntry(SR.str("Kyrgyzstan"), "kg", "437", "09", "O!"));
            carriers.add(new CarrierEntry(SR.str("Laos"), "la", "457", "02", "ETL"));
            carriers.add(new CarrierEntry(SR.str("Latvia"), "lv", "247", "01", "LMT"));
            carriers.add(new CarrierEntry(SR.str("Lebanon"), "lb", "415", "01", "Alfa"));
            carriers.add(new CarrierEntry(SR.str("Lesotho"), "ls", "651", "01", "Vodacom"));
            carriers.add(new CarrierEntry(SR.str("Liberia"), "lr", "618", "07", "Orange"));
            carriers.add(new CarrierEntry(SR.str("Libya"), "ly", "606", "06", "Hatif"));
            carriers.add(new CarrierEntry(SR.str("Liechtenstein"), "li", "295", "05", "FL1"));
            carriers.add(new CarrierEntry(SR.str("Lithuania"), "lt", "246", "02", "Bite"));
            carriers.add(new CarrierEntry(SR.str("Luxembourg"), "lu", "270", "01", "Post"));
            carriers.add(new CarrierEntry(SR.str("Macao"), "mo", "455", "04", "CTM"));
            carriers.add(new CarrierEntry(SR.str("Madagascar"), "mg", "646", "04", "Telma"));
            carriers.add(new CarrierEntry(SR.str("Malawi"), "mw", "650", "01", "TNM"));
            carriers.add(new CarrierEntry(SR.str("Malaysia"), "my", "502", "153", "P1"));
            carriers.add(new CarrierEntry(SR.str("Maldives"), "mv", "472", "02", "Ooredoo"));
            carriers.add(new CarrierEntry(SR.str("Mali"), "ml", "610", "02", "Orange"));
            carriers.add(new CarrierEntry(SR.str("Malta"), "mt", "278", "21", "GO"));
            carriers.add(new CarrierEntry(SR.str("Mauritania"), "mr", "609", "01", "Mattel"));
            carriers.add(new CarrierEntry(SR.str("Mauritius"), "mu", "617", "01", "my.t"));
            carriers.add(new CarrierEntry(SR.str("Mexico"), "mx", "334", "010", "AT&T"));
            carriers.add(new CarrierEntry(SR.str("Micronesia"), "fm", "550", "01", "FSMTC"));
            carriers.add(new CarrierEntry(SR.str("Moldova"), "md", "259", "00", "IDC"));
            carriers.add(new CarrierEntry(SR.str("Monaco"), "mc", "212", "10", "Telecom"));
            carriers.add(new CarrierEntry(SR.str("Mongolia"), "mn", "428", "91", "Skytel"));
            carriers.add(new CarrierEntry(SR.str("Montenegro"), "me", "297", "03", "Mtel"));
            carriers.add(new CarrierEntry(SR.str("Morocco"), "ma", "604", "02", "INWI"));
            carriers.add(new CarrierEntry(SR.str("Mozambique"), "mz", "643", "01", "MCEL"));
            carriers.add(new CarrierEntry(SR.str("Myanmar"), "mm", "414", "00", "MPT"));
            carriers.add(new CarrierEntry(SR.str("Namibia"), "na", "649", "01", "MTC"));
            carriers.add(new CarrierEntry(SR.str("Nauru"), "nr", "536", "02", "Digicel"));
            carriers.add(new CarrierEntry(SR.str("Nepal"), "np", "429", "03", "UTL"));
            carriers.add(new CarrierEntry(SR.str("Netherlands"), "nl", "204", "08", "KPN"));
            carriers.add(new CarrierEntry(SR.str("Netherlands_Antilles"), "an", "362", "59", "UTS"));
            carriers.add(new CarrierEntry(SR.str("New_Caledonia"), "nc", "546", "01", "OPT"));
            carriers.add(new CarrierEntry(SR.str("New_Zealand"), "nz", "530", "05", "Spark"));
            carriers.add(new CarrierEntry(SR.str("Nicaragua"), "ni", "710", "21", "Claro"));
            carriers.add(new CarrierEntry(SR.str("Niger"), "ne", "614", "03", "Moov"));
            carriers.add(new CarrierEntry(SR.str("Nigeria"), "ng", "621", "30", "MTN"));
            carriers.add(new CarrierEntry(SR.str("Niue"), "nu", "555", "01", "Telecom"));
            carriers.add(new CarrierEntry(SR.str("North_Macedonia"), "mk", "294", "02", "A1"));
            carriers.add(new CarrierEntry(SR.str("Norway"), "no", "242", "06", "Ice"));
            carriers.add(new CarrierEntry(SR.str("Oman"), "om", "422", "04", "Omantel"));
            carriers.add(new CarrierEntry(SR.str("Pakistan"), "pk", "410", "01", "Jazz"));
            carriers.add(new CarrierEntry(SR.str("Palau"), "pw", "552", "01", "PNCC"));
            carriers.add(new CarrierEntry(SR.str("Palestine"), "ps", "425", "05", "JAWWAL"));
            carriers.add(new CarrierEntry(SR.str("Panama"), "pa", "714", "03", "Claro"));
            carriers.add(new CarrierEntry(SR.str("Papua_New_Guinea"), "pg", "537", "03", "Digicel"));
            carriers.add(new CarrierEntry(SR.str("Paraguay"), "py", "744", "01", "VOX"));
            carriers.add(new CarrierEntry(SR.str("Peru"), "pe", "716", "10", "Claro"));
            carriers.add(new CarrierEntry(SR.str("Philippines"), "ph", "515", "03", "Smart"));
            carriers.add(new CarrierEntry(SR.str("Poland"), "pl", "260", "06", "Play"));
            carriers.add(new CarrierEntry(SR.str("Portugal"), "pt", "268", "03", "NOS"));
            carriers.add(new CarrierEntry(SR.str("Puerto_Rico"), "pr", "330", "110", "Claro"));
            carriers.add(new CarrierEntry(SR.str("Qatar"), "qa", "427", "01", "Ooredoo"));
            carriers.add(new CarrierEntry(SR.str("Republic_of_Congo"), "cg", "629", "10", "MTN"));
            carriers.add(new CarrierEntry(SR.str("Reunion"), "re", "647", "10", "SFR"));
            carriers.add(new CarrierEntry(SR.str("Romania"), "ro", "226", "15", "Idilis"));
            carriers.add(new CarrierEntry(SR.str("Russia"), "ru", "250", "01", "MTS"));
            carriers.add(new CarrierEntry(SR.str("Rwanda"), "rw", "635", "10", "MTN"));
            carriers.add(new CarrierEntry(SR.str("Saint_Kitts_and_Nevis"), "kn", "356", "050", "Digicel"));
            carriers.add(new CarrierEntry(SR.str("Saint_Lucia"), "lc", "358", "050", "Digicel"));
            carriers.add(new CarrierEntry(SR.str("Saint_Vincent_and_the_Grenadines"), "vc", "360", "050", "Digicel"));
            carriers.add(new CarrierEntry(SR.str("Saint-Pierre_and_Miquelon"), "pm", "308", "01", "Ameris"));
            carriers.add(new CarrierEntry(SR.str("Samoa"), "ws", "549", "00", "Digicel"));
            carriers.add(new CarrierEntry(SR.str("San_Marino"), "sm", "292", "01", "SMT"));
            carriers.add(new CarrierEntry(SR.str("Sao_Tome_and_Principe"), "st", "626", "01", "CST"));
            carriers.add(new CarrierEntry(SR.str("Saudi_Arabia"), "sa", "420", "01", "STC"));
            carriers.add(new CarrierEntry(SR.str("Senegal"), "sn", "608", "02", "Tigo"));
            carriers.add(new CarrierEntry(SR.str("Serbia"), "rs", "220", "05", "A1"));
            carriers.add(new CarrierEntry(SR.str("Seychelles"), "sc", "633", "10", "Airtel"));
            carriers.add(new CarrierEntry(SR.str("Sierra_Leone"), "sl", "619", "01", "Orange"));
            carriers.add(new CarrierEntry(SR.str("Singapore"), "sg", "525", "03", "M1"));
            carriers.add(new CarrierEntry(SR.str("Slovakia"), "sk", "231", "06", "O2"));
            carriers.add(new CarrierEntry(SR.str("Slovenia"), "si", "293", "40", "A1"));
            carriers.add(new CarrierEntry(SR.str("Solomon_Islands"), "sb", "540", "01", "Our Telekom"));
            carriers.add(new CarrierEntry(SR.str("Somalia"), "so", "637", "30", "Golis"));
            carriers.add(new CarrierEntry(SR.str("South_Africa"), "za", "655", "10", "MTN"));
            carriers.add(new CarrierEntry(SR.str("South_Korea"), "kr", "450", "02", "KT"));
            carriers.add(new CarrierEntry(SR.str("Spain"), "es", "214", "19", "Simyo"));
            carriers.add(new CarrierEntry(SR.str("Sri_Lanka"), "lk", "413", "12", "SLT"));
            carriers.add(new CarrierEntry(SR.str("Sudan"), "sd", "634", "02", "MTN"));
            carriers.add(new CarrierEntry(SR.str("Suriname"), "sr", "746", "03", "Digicel"));
            carriers.add(new CarrierEntry(SR.str("Swaziland"), "sz", "653", "10", "MTN"));
            carriers.add(new CarrierEntry(SR.str("Sweden"), "se", "240", "07", "Tele2"));
            carriers.add(new CarrierEntry(SR.str("Switzerland"), "ch", "228", "02", "Sunrise"));
            carriers.add(new CarrierEntry(SR.str("Taiwan"), "tw", "466", "05", "APTG"));
            carriers.add(new CarrierEntry(SR.str("Tajikistan"), "tk", "436", "01", "Tcell"));
            carriers.add(new CarrierEntry(SR.str("Tanzania"), "tz", "640", "02", "Tigo"));
            carriers.add(new CarrierEntry(SR.str("Thailand"), "th", "520", "01", "AIS"));
            carriers.add(new CarrierEntry(SR.str("Togo"), "tg", "615", "03", "Moov"));
            carriers.add(new CarrierEntry(SR.str("Tonga"), "to", "539", "01", "TCC"));
            carriers.add(new CarrierEntry(SR.str("Trinidad_and_Tobago"), "tt", "374", "130", "Digicel"));
            carriers.add(new CarrierEntry(SR.str("Tunisia"), "tn", "605", "01", "Orange"));
            carriers.add(new CarrierEntry(SR.str("Turkey"), "tr", "286", "01", "Turkcell"));
            carriers.add(new CarrierEntry(SR.str("Turkmenistan"), "tm", "438", "01", "MTS"));
            carriers.add(new CarrierEntry(SR.str("Uganda"), "ug", "641", "10", "MTN"));
            carriers.add(new CarrierEntry(SR.str("Ukraine"), "ua", "255", "06", "Lifecell"));
            carriers.add(new CarrierEntry(SR.str("United_Arab_Emirates"), "ae", "424", "03", "du"));
            carriers.add(new CarrierEntry(SR.str("United_Kingdom"), "gb", "234", "02", "O2"));
            carriers.add(new CarrierEntry(SR.str("United_States"), "us", "310", "004", "Verizon"));
            carriers.add(new CarrierEntry(SR.str("Uruguay"), "uy", "748", "00", "Antel"));
            carriers.add(new CarrierEntry(SR.str("Uzbekistan"), "uz", "434", "07", "UMS"));
            carriers.add(new CarrierEntry(SR.str("Vanuatu"), "vu", "541", "07", "WanTok"));
            carriers.add(new CarrierEntry(SR.str("Venezuela"), "ve", "734", "01", "Digitel"));
            carriers.add(new CarrierEntry(SR.str("Vietnam"), "vn", "452", "04", "Viettel"));
            carriers.add(new CarrierEntry(SR.str("Yemen"), "ye", "421", "02", "MTN"));
            carriers.add(new CarrierEntry(SR.str("Zambia"), "zm", "645", "02", "MTN"));
            carriers.add(new CarrierEntry(SR.str("Zimbabwe"), "zw", "648", "04", "Econet"));
        }
        
        return carriers;
    }
    
    /**
     * Scans getCarriers in list order and compares each entry's code with String-style equals,
     * returning the first hit or -1. The table is built as a side effect if it does not exist yet.
     */
    public static int indexOfCarrierCode(final String code) {
        for (int i = 0, l = getCarriers().size(); i < l; ++i) {
            if (getCarriers().get(i).code.equals(code)) {
                return i;
            }
        }
        return -1;
    }
    
    /**
     * Euclidean distance through Math.hypot, which avoids overflow in the intermediate squares.
     * For example, (0,0) to (3,4) gives 5. The argument order does not affect the result.
     */
    public static float distance(final float x1, final float y1, final float x2, final float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }
    
    // Mixes the two low 16-bit halves of the input into a new value.
    public static long hashLong(long input) {
        // a is bits 0–15 and b is bits 16–31 of input. Bits 32–63 of input never reach the result,
        // so inputs that differ only there hash the same.
        short a = (short) (int) (input & 0xffffL);
        short b = (short) (int) (input >>> 16 & 0xffffL);
        // a + b is computed as an int and wrapped to 16 bits by the cast. For example, a = 0x7FFF
        // and b = 1 give -32768 before the rotation.
        short sum = (short) (rotateShort((short) (a + b), 9) + a);
        // x is computed once and reused in both the low and middle parts of the result.
        short x = (short) (b ^ a);
        
        // Shift binds tighter than xor and or, so the result packs three 16-bit parts. Bits 0–15
        // hold rotate(a,13) ^ x ^ (x << 5), bits 16–31 hold rotateShort(x,10), and bits 32–47 hold
        // sum. For input 1: a=1, b=0, sum=0x0201, x=1, low part 0x2001 ^ 0x20 = 0x2021, middle
        // part 0x0400, giving 0x0000020104002021. A part that is negative as a short is
        // sign-extended when widened, so ones fill every bit above it and cover the parts packed
        // higher.
        return (short) ((short) (rotateShort(a, 13) ^ x) ^ x << 5) | ((long) sum << 16 | rotateShort(x, 10)) << 16;
    }
    
    // Left rotation, computed on the int-promoted value and truncated back to a short.
    public static short rotateShort(final short n, final int d) {
        // Because the shift works on the int-promoted value, a non-negative n loses the bits
        // pushed past bit 15 instead of wrapping them into the low end. rotateShort(1, 9) is 512,
        // but rotateShort(0x4000, 2) is 0. A negative n carries sign ones in bits 16–31, which n
        // >>> (32 - d) brings back down, so 0x8000 rotated by 1 gives 1.
        return (short) (n >>> 32 - d | n << d);
    }
    
    /**
     * x is not clamped. x = 0 yields a and x = 1 yields b, while values outside 0..1 extrapolate.
     * For example, lerp(10, 20, 0.25) is 12.5 and lerp(10, 20, 2) is 30.
     */
    public static float lerp(final float a, final float b, final float x) {
        return (1.0F - x) * a + b * x;
    }
    
    /**
     * Same lazy pattern as getPictureFolders, but the entries are plain MediaFolder objects, so
     * indexOfMovieFolder needs no cast.
     */
    public static ArrayList<MediaFolder> getMovieFolders() {
        if (movieFolders == null) {
            (movieFolders = new ArrayList<>()).add(new MediaFolder("Movies/TikTok"));
            movieFolders.add(new MediaFolder("Movies/TikTokGifDL"));
            movieFolders.add(new MediaFolder("Movies/TikTokGifs"));
        }
        
        return movieFolders;
    }
    
    /**
     * Does nothing unless the view's background is a ShadowDrawable; a null background also fails
     * the instanceof test. The scale is stored as the state's elevation rather than applied as a
     * view transform.
     */
    public static void setShadowScale(final View view, final float scale) {
        final Drawable d = view.getBackground();
        
        if (d instanceof ShadowDrawable) {
            final ShadowDrawable shd = (ShadowDrawable) d;
            final ShadowState s = shd.state;
            
            // The float comparison skips the callback when the value is unchanged, so repeated
            // calls with the same scale cost nothing. A NaN scale never compares equal, so it
            // notifies on every call.
            if (s.elevation != scale) {
                s.elevation = scale;
                shd.onElevationChanged();
            }
        }
    }
    
    /**
     * Recomputes the elevation contributed by ancestors only when the state has an enabled
     * overlay; with no overlay, f stays false and the stored parentElevation is left untouched.
     */
    public static void updateShadowElevation(final View view, final ShadowDrawable d) {
        final ShadowState s = d.state;
        
        boolean f = false;
        
        if (s.overlay != null) {
            f = s.overlay.enabled;
        }
        
        if (f) {
            // Sum of the elevations of all parent views.
            float e = 0.0F;
            // The walk stops at the first parent that is not a View, such as a root's non-View
            // parent, or at null. A view with no parent therefore sums to 0. For example,
            // ancestors at elevations 4 and 2 give 6.
            for (ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) {
                e += ViewSupport.Impl.getElevation((View) p);
            }
            
            // As in setShadowScale, onElevationChanged runs only when the sum differs from the
            // stored value, so calling this on every layout pass does not redraw when nothing
            // moved.
            if (s.parentElevation != e) {
                s.parentElevation = e;
                d.onElevationChanged();
            }
        }
    }
    
    /**
     * Returns a new instance on each call. Only 1 selects AltRenderer; 0, negative values and any
     * value above 1 fall through to DefaultRenderer.
     */
    public static Renderer createRenderer(final int i) {
        switch (i) {
            case 0:
            default:
                return new DefaultRenderer();
            case 1:
                return new AltRenderer();
        }
    }
}
