package com.garsalix.arsenal.system.Utils;

import android.webkit.WebView;

/**
 * Makes the images of a page in a WebView clickable.
 */
public class JSImgUtil {

    /**
     * Gives each img of the loaded page a click that calls window.&lt;name&gt;.openImage(all image
     * addresses joined by ",", the clicked image's 1-based position), for a JavaScript interface
     * registered under that name.
     */
    public static void setWebImageClick(WebView view, String name) {
        String js = "javascript:(function(){"
                + "var imgs=document.getElementsByTagName('img');var srcs=[];"
                + "for(var i=0;i<imgs.length;i++){srcs.push(imgs[i].src);}"
                + "for(var j=0;j<imgs.length;j++){imgs[j].setAttribute('data-pos',j+1);"
                + "imgs[j].onclick=function(){if(window." + name + "){window." + name
                + ".openImage(srcs.join(','),parseInt(this.getAttribute('data-pos')));}};}"
                + "})()";
        view.loadUrl(js);
    }
}
