<script>
// Appended to the goods' product_detail HTML by GGoodsDetailActivity: a tap on a picture of the
// page opens the app's image preview (JSBridge.showImgs) at that picture, over all the page's pictures.
(function () {
    var imgs = document.getElementsByTagName('img');
    var urls = [];
    for (var i = 0; i < imgs.length; i++) {
        urls.push(imgs[i].src);
        imgs[i].onclick = (function (index) {
            return function () {
                JSBridge.showImgs(index, urls);
            };
        })(i);
    }
})();
</script>
