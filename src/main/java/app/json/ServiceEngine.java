/*
 * Lets an engine class declared outside any WallpaperService bind to one: service.super() runs the
 * inner Engine constructor with service as its enclosing instance.
 */
package app.json;

import android.service.wallpaper.WallpaperService;

/**
 * A wallpaper engine that is handed its service. WallpaperService.Engine is an inner class, which
 * a Kotlin class outside the service cannot extend; extending this one it can.
 */
public abstract class ServiceEngine extends WallpaperService.Engine {
    public ServiceEngine(WallpaperService service) {
        service.super();
    }
}
