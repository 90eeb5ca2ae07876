// Shared by the collaboration pages: the delivery man as the app passes him (code, and userName
// URL-encoded twice), and the customer when the page is opened from a customer.
function cooperParams() {
    var query = new URLSearchParams(location.search);
    return {
        code: query.get('code') || '',
        userName: decodeURIComponent((query.get('userName') || '').replace(/\+/g, ' ')),
        custId: query.get('custId') || ''
    };
}

function showUser() {
    var p = cooperParams();
    document.getElementById('user').textContent = p.userName + '（' + p.code + '）'
        + (p.custId ? ' 客户 ' + p.custId : '');
}
