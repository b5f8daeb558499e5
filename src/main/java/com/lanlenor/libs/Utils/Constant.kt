package com.lanlenor.libs.Utils

class Constant {
    /**
     * How Api sends a request: GET puts the map in the URL, POST as a form, POST_WITH_IMAGE as
     * multipart.
     */
    enum class POST_TYPE {
        GET, POST, POST_WITH_IMAGE, DELETE
    }
}
