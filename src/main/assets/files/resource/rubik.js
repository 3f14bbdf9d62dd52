// 页面调用客户端功能：跳转到 rubik-x:<JSON>，客户端处理后调用 javascript:<callback>(<结果>)
var rubik = {
    call: function (method, params, callback) {
        var model = {plugin: 'rubik', method: method, callback: callback || '', params: params || {}};
        window.location.href = 'rubik-x:' + encodeURIComponent(JSON.stringify(model));
    }
};
